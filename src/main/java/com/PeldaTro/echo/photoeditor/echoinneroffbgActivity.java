/*
 * Shows a full-screen picker of bundled background images, with a native ad and an interstitial ad
 * around it, and hands the chosen image back to the editor screen. onCreate reads the category ids
 * from the launching intent, starts the ad loads and fills the offline grid through
 * offlinebg_views, where mainBgId picks one of eight drawable arrays. Tapping an image decodes it
 * into Const.background_view, puts it on Echo.background and closes the screen, on some taps after
 * an interstitial. Three more grids can be filled from a web service. Each fetch is followed by a
 * chain of native ad loads whose results are mixed into that grid's list before it is rebuilt.
 */
package com.PeldaTro.echo.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class echoinneroffbgActivity extends AppCompatActivity implements RewardedVideoAdListener {
    // A reference to the ads.
    private List<NativeAd> mNativeAds = new ArrayList<>();
    /**
     * Ads for the second and third online grids, kept apart from mNativeAds so each grid's ad
     * chain fills and clears only its own list.
     */
    private List<NativeAd> mNativeAds1 = new ArrayList<>();
    private List<NativeAd> mNativeAds2 = new ArrayList<>();
    private List<Movie> movies;
    int mNoOfColumns;
    private String TAG;
    private InterstitialAd interstitialAd;
    private InterstitialAd mInterstitialAd;
    private AdLoader.Builder builder;
    private AdRequest adRequest;
    RewardedVideoAd mRewardedVideoAd;
    private RewardedVideoAd rewardedVideoAd;
    private int first = 0;
    private int second = 1;
    private int third = 1;
    private String interstiaid;
    private int mainonlineid, mainCategoryId;
    private String mainbgOFfCatname;
    String mainbgOFfCatId;
    private Bitmap mBenzDag_fr;
    private RecyclerView m_Recycler1;
    private int mainstickerId, mainBgId, mainstickerCatId;
    /**
     * Number of load attempts for the first grid, not a number of ads that must arrive: each
     * success and each failure uses up one attempt, so at most three ads are inserted.
     */
    public static int NUMBER_OF_ADS = 3;
    private LinearLayout imgBack;
    private RecyclerView online_Recycler, online_Recycler1, online_Recycler2;
    public static int NUMBER_OF_ADS1 = 6;
    public static int NUMBER_OF_ADS2 = 12;
    String APP_ID;
    String ADMOB_AD_UNIT_ID;
    String AD_UNIT_ID;
    private echoOnlinebgAdapter myPhotoAdapter2;
    private echoOnlinebgAdapter01 myPhotoAdapter01;
    private echoOnlinebgAdapter02 myPhotoAdapter02;
    offMainBgadapter bgadapter;
    // The list of Native ads and menu items.
    private List<Object> mRecyclerViewItems = new ArrayList<>();
    /**
     * Backing lists for the second and third online grids. Like mRecyclerViewItems, each mixes
     * Movie entries from the web service with NativeAd entries inserted among them.
     */
    private List<Object> mRecyclerViewItems1 = new ArrayList<>();
    private List<Object> mRecyclerViewItems2 = new ArrayList<>();
    private FrameLayout adds1;
    int[] FileNamevalue = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
    /**
     * The same names array is passed to every offline adapter, whichever wallpaper array is
     * chosen.
     */
    String[] wallpaperNames = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13"};
    /**
     * Each array holds six drawable ids. offlinebg_views passes exactly one of them to the offline
     * adapter, chosen by mainBgId.
     */
    int[] wallpapers1 = {R.drawable.walls11, R.drawable.walls12, R.drawable.walls13, R.drawable.walls14, R.drawable.walls15, R.drawable.walls16};
    int[] wallpapers2 = {R.drawable.walls21, R.drawable.walls22, R.drawable.walls23, R.drawable.walls24, R.drawable.walls25, R.drawable.walls26};
    int[] wallpapers3 = {R.drawable.walls31, R.drawable.walls32, R.drawable.walls33, R.drawable.walls34, R.drawable.walls35, R.drawable.walls36};
    int[] wallpapers4 = {R.drawable.walls41, R.drawable.walls42, R.drawable.walls43, R.drawable.walls44, R.drawable.walls45, R.drawable.walls46};
    int[] wallpapers5 = {R.drawable.walls51, R.drawable.walls52, R.drawable.walls53, R.drawable.walls54, R.drawable.walls55, R.drawable.walls56};
    int[] wallpapers6 = {R.drawable.walls61, R.drawable.walls62, R.drawable.walls63, R.drawable.walls64, R.drawable.walls65, R.drawable.walls66};
    int[] wallpapers7 = {R.drawable.walls71, R.drawable.walls72, R.drawable.walls73, R.drawable.walls74, R.drawable.walls75, R.drawable.walls76};
    int[] wallpapers8 = {R.drawable.walls81, R.drawable.walls82, R.drawable.walls83, R.drawable.walls84, R.drawable.walls85, R.drawable.walls86};
    Button moreimgs, moreimgs1, moreimgs2;
    /**
     * Endpoint that all three web-service methods POST to. Only the subcat_id form field differs
     * between categories.
     */
    String url = "https://studio.example/webservice/get_appimages.php";
    /**
     * Captured once when the activity object is built and used wherever an inner listener needs a
     * Context, such as the adapters and the AdLoader builders.
     */
    final Context context = this;
    AppUtility appUtility;
    private TextView txtTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView; Android throws if a window
        // feature is requested after the content is set.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.my_bgphoto1);
        this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        interstiaid = getString(R.string.interstial);
        APP_ID = getString(R.string.appid);
        MobileAds.initialize(this, APP_ID);
        ADMOB_AD_UNIT_ID = getString(R.string.nativeid);
        MobileAds.initialize(this, getString(R.string.appid));
        // refreshAd builds on this shared builder, so it must exist before refreshAd is called a
        // few lines below.
        builder = new AdLoader.Builder(this, ADMOB_AD_UNIT_ID);
        // Container that refreshAd fills with the loaded native ad view; it must be found before
        // refreshAd runs, because an ad callback may write into it.
        adds1 = (FrameLayout) findViewById(R.id.addslay1);
        // Extras default to 0 when missing. Both mainstickerCatId and mainBgId come from the same
        // bgcatId extra. So a missing bgcatId leads offlinebg_views to the id 0 branch:
        // wallpapers8, with Const.ownbackground set to 0.
        mainonlineid = getIntent().getIntExtra("bgcatonineId", 0);
        mainCategoryId = getIntent().getIntExtra("categoryId", 0);
        mainstickerCatId = getIntent().getIntExtra("bgcatId", 0);
        mainbgOFfCatname = getIntent().getStringExtra("bgcatname");
        mainBgId = getIntent().getIntExtra("bgcatId", 0);
        mainstickerId = getIntent().getIntExtra("bgid", 0);
        MobileAds.initialize(this, APP_ID);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(interstiaid);
        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // Both flags are true, so refreshAd registers both the app-install and the content
        // listeners and whichever ad type arrives is shown in adds1.
        refreshAd(true, true);
        m_Recycler1 = (RecyclerView) findViewById(R.id.recycler_view);
        online_Recycler = (RecyclerView) findViewById(R.id.recycler_view1);
        online_Recycler1 = (RecyclerView) findViewById(R.id.recycler_view2);
        online_Recycler2 = (RecyclerView) findViewById(R.id.recycler_view3);
        // The three online grids start hidden. The web-service methods fill them with adapters but
        // do not change their visibility.
        online_Recycler.setVisibility(View.INVISIBLE);
        online_Recycler1.setVisibility(View.INVISIBLE);
        online_Recycler2.setVisibility(View.INVISIBLE);
        interstiaid = getString(R.string.interstial);
        MobileAds.initialize(this, APP_ID);
        // Replaces the interstitial created above with a new object and starts a new load, so
        // later calls see this instance only.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(interstiaid);
        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // Must run before the title is set on the next line, because txtTitle is only assigned
        // inside initComponent.
        initComponent();
        txtTitle.setText(mainbgOFfCatname);
        // Column count from screen width in dp divided by 100, e.g. 1080 px at density 3 is 360
        // dp, giving 3.
        mNoOfColumns = Utility.calculateNoOfColumns(getApplicationContext());
        // Needs m_Recycler1, which was looked up above. It also wires the item click handler
        // through initEvent3.
        offlinebg_views();
        // Swaps the GridLayoutManager that offlinebg_views set for a three-column vertical
        // staggered layout. The adapter set there stays in place.
        m_Recycler1.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        movies = new ArrayList<>();
    }

    /**
     * Fetches the first online grid's items for subcategory mainonlineid, shows them at once, then
     * starts the native ad chain that rebuilds the grid with ads mixed in.
     */
    public void getwebservices() {
        // Clearing before sending keeps a repeated call from stacking old items or ads on top of
        // the new response.
        mNativeAds.clear();
        mRecyclerViewItems.clear();
        // Volley runs the request off the main thread and calls onResponse or onErrorResponse back
        // on the main thread, so the adapters can be set directly in the callbacks.
        StringRequest strRequest = new StringRequest(Request.Method.POST, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObj = new JSONObject(response);

                            // Getting JSON Array node
                            JSONArray contacts = jsonObj.getJSONArray("app_images");
                            // Only the first length / imgcount entries are used, and that count is
                            // stored for other screens. E.g. 12 entries with Const.imgcount of 3
                            // gives 4, and the loop reads indices 0 to 3. insertAdsInMenuItems
                            // later adds one per inserted ad.
                            Const.webcount=contacts.length()/Const.imgcount;
                            Log.e(TAG, "contacts.length(): " + contacts.length());
                            for (int i = 0; i < (contacts.length() / Const.imgcount); i++) {
                                JSONObject c = contacts.getJSONObject(i);

                                Log.d("subacatagaries " + contacts.getJSONObject(i), "I: " + i);
                                String imgname = c.getString("thumb");
                                Log.d("subacat: " + contacts.getJSONObject(i), "I: " + imgname);
                                int on_id = c.getInt("id");
                                String on_name = c.getString("name");
                                String on_image = c.getString("image");
                                String thumb = c.getString("thumb");

                                // A missing key throws JSONException and ends the loop early.
                                // Movies added before the bad entry stay in the list and are still
                                // shown.
                                Movie movie = new Movie(on_id, on_name, on_image, thumb);
                                mRecyclerViewItems.add(movie);
                                System.out.println(c.getString("image"));

                            }
                        } catch (final JSONException e) {
                            e.printStackTrace();

                        }

                        // The list field is created at construction and never set to null, so this
                        // check always passes and the ad chain always starts, even after a parse
                        // error.
                        if (mRecyclerViewItems != null) {

                            loadNativeAd();
                        }
                        // Shows the movies without ads right away. loadNativeAd calls loadMenu3
                        // again when its last attempt finishes, and that second call shows the
                        // ads.
                        loadMenu3();

                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network errors are only logged. The list stays cleared, so the grid is
                        // left as it was before the call.
                        Log.d("error: " + error, "error: " + error);

                    }
                }
        ) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // The int is turned into its decimal text by the string concatenation, e.g. 42
                // becomes "42".
                params.put("subcat_id", "" + mainonlineid);

                Log.d("params: " + params, "params: " + params);

                return params;

            }


        };

        AppUtility.requestQueue(this).add(strRequest);

    }

    /**
     * Same flow as getwebservices for the second grid, using Const.imgcount1 to size the read and
     * storing the result in Const.webcount1.
     */
    public void getwebservices1() {
        mNativeAds1.clear();
        mRecyclerViewItems1.clear();
        StringRequest strRequest = new StringRequest(Request.Method.POST, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObj = new JSONObject(response);

                            // Getting JSON Array node
                            JSONArray contacts = jsonObj.getJSONArray("app_images");
                            Const.webcount1=contacts.length()/Const.imgcount1;
                            for (int i = 0; i < (contacts.length()/Const.imgcount1); i++) {
                                JSONObject c = contacts.getJSONObject(i);

                                int on_id = c.getInt("id");
                                String on_name = c.getString("name");
                                String on_image = c.getString("image");
                                String thumb = c.getString("thumb");

                                Movie movie = new Movie(on_id, on_name, on_image, thumb);
                                mRecyclerViewItems1.add(movie);

                            }
                        } catch (final JSONException e) {
                            e.printStackTrace();

                        }

                        // As in the first grid, loadNativeAd1 calls loadMenu1 again once all
                        // attempts are done, so the ads show.
                        if (mRecyclerViewItems1 != null) {

                            loadNativeAd1();
                        }
                        loadMenu1();
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {


                    }
                }
        ) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("subcat_id", "" + mainonlineid);

                return params;

            }


        };

        AppUtility.requestQueue(this).add(strRequest);

    }

    /**
     * Same flow for the third grid, sized by Const.imgcount2. No shared count is stored, and
     * insertAdsInMenuItems2 does not add to one.
     */
    public void getwebservices2() {
        mNativeAds2.clear();
        mRecyclerViewItems2.clear();
        StringRequest strRequest = new StringRequest(Request.Method.POST, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObj = new JSONObject(response);

                            // Getting JSON Array node
                            JSONArray contacts = jsonObj.getJSONArray("app_images");
                            Log.e(TAG, "contacts.length(): " + contacts.length());
                            for (int i = 0; i < (contacts.length()/Const.imgcount2); i++) {
                                JSONObject c = contacts.getJSONObject(i);

                                Log.d("subacatagaries " + contacts.getJSONObject(i), "I: " + i);
                                String imgname = c.getString("thumb");
                                Log.d("subacat: " + contacts.getJSONObject(i), "I: " + imgname);
                                int on_id = c.getInt("id");
                                String on_name = c.getString("name");
                                String on_image = c.getString("image");
                                String thumb = c.getString("thumb");

                                Movie movie = new Movie(on_id, on_name, on_image, thumb);
                                mRecyclerViewItems2.add(movie);
                                System.out.println(c.getString("image"));

                            }
                        } catch (final JSONException e) {
                            e.printStackTrace();

                        }

                        if (mRecyclerViewItems2 != null) {

                            loadNativeAd2();
                        }
                        loadMenu2();
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("error: " + error, "error: " + error);

                    }
                }
        ) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("subcat_id", "" + mainonlineid);

                Log.d("params: " + params, "params: " + params);

                return params;

            }


        };

        AppUtility.requestQueue(this).add(strRequest);

    }

    /**
     * Builds the AppUtility helper and wires the title text and the back control. The back control
     * closes the screen without choosing a background.
     */
    void initComponent() {
        appUtility = new AppUtility(this);
        txtTitle = (TextView) findViewById(R.id.txtTitle);

        imgBack = (LinearLayout) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });
    }

    /**
     * Starts a rewarded-video load with AD_UNIT_ID only when none is loaded yet, so repeated calls
     * do not restart a load in progress.
     */
    private void loadRewardedVideoAd() {
        if (!rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.loadAd(AD_UNIT_ID, new AdRequest.Builder().build());
        }
    }

    /**
     * Shows the rewarded video only when one is loaded; otherwise it does nothing.
     */
    private void showRewardedVideo() {
        if (rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
        }
    }

    /**
     * Spreads the loaded ads evenly through the first grid's list. It returns early when no ad
     * arrived, so the grid then shows only movies.
     */
    private void insertAdsInMenuItems() {
        if (mNativeAds.size() <= 0) {
            return;
        }

        // The gap between ads is items / ads + 1, counted in the growing list. E.g. 10 movies and
        // 3 ads give offset 4: ads land at indices 0, 4 and 8, with three movies between each
        // pair.
        int offset = (mRecyclerViewItems.size() / mNativeAds.size()) + 1;
        int index = 0;
        for (NativeAd ad : mNativeAds) {
            mRecyclerViewItems.add(index, ad);
            index = index + offset;
            // Each inserted ad adds one to Const.webcount, so the count set in getwebservices ends
            // up as movies plus ads.
            Const.webcount++;
        }

    }

    /**
     * Loads native ads.
     */
    private void loadNativeAd(final int adLoadCount) {
        // Each attempt is counted whether or not it loaded, so the chain always ends after
        // NUMBER_OF_ADS callbacks. Then the ads are inserted and the grid is rebuilt.
        if (adLoadCount >= NUMBER_OF_ADS) {
            insertAdsInMenuItems();
            loadMenu3();
            return;
        }

        // A new loader is built for each attempt. The next attempt is started only from this
        // loader's callbacks, so the loads run one after another and never overlap.
        AdLoader adLoader = new AdLoader.Builder(context, getString(R.string.nativeid))
                .forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                    @Override
                    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                        mNativeAds.add(ad);
                        loadNativeAd(adLoadCount + 1);
                    }
                })
                .forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                    @Override
                    public void onContentAdLoaded(NativeContentAd ad) {
                        mNativeAds.add(ad);
                        loadNativeAd(adLoadCount + 1);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Load the next ad if a load fails.
                        Log.e("BgsublistActivity1", "The previous native ad failed to load. Attempting to load another.");
                        loadNativeAd(adLoadCount + 1);
                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Starts the first grid's ad chain at attempt 0.
     */
    private void loadNativeAd() {
        loadNativeAd(0);

    }

    /**
     * Builds a new five-column staggered grid and adapter over the first list. It runs once right
     * after the fetch and once more after the ad chain ends.
     */
    private void loadMenu3() {
        // The getter returns this same list object, so this assignment leaves the field unchanged;
        // the adapter gets the live list with any inserted ads.
        mRecyclerViewItems = getRecyclerViewItems();
        online_Recycler.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        online_Recycler.setHasFixedSize(true);
        online_Recycler.setHasFixedSize(true);
        online_Recycler.setDrawingCacheEnabled(true);
        myPhotoAdapter2 = new echoOnlinebgAdapter(this, mRecyclerViewItems);
        online_Recycler.setAdapter(myPhotoAdapter2);

        // Always true for the initialized field. On API 16 and up the recycler's background
        // drawable is removed.
        if (mRecyclerViewItems != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                online_Recycler.setBackground(null);
            }
        }
        // Both reach listeners are registered with empty bodies, so reaching either end of the
        // grid does nothing.
        myPhotoAdapter2.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {

            }

        });

        myPhotoAdapter2.setOnTopReachedListener(new OnTopReachedListener() {
            @Override
            public void onTopReached(int position) {
            }

        });

    }

    /**
     * Returns the live list, not a copy, so changes made by callers show up in the grid.
     */
    public List<Object> getRecyclerViewItems() {
        return this.mRecyclerViewItems;
    }

    /**
     * Same even spacing as insertAdsInMenuItems, applied to the third grid; it keeps no shared
     * count.
     */
    private void insertAdsInMenuItems2() {
        if (mNativeAds2.size() <= 0) {
            return;
        }

        // E.g. 24 movies and 12 ads give offset 3, so ads land at indices 0, 3, 6 and on up to 33,
        // each followed by two movies.
        int offset = (mRecyclerViewItems2.size() / mNativeAds2.size()) + 1;
        int index = 0;
        for (NativeAd ad : mNativeAds2) {
            mRecyclerViewItems2.add(index, ad);
            index = index + offset;
        }

    }

    /**
     * Loads native ads.
     */
    private void loadNativeAd2(final int adLoadCount) {
        // The third grid tries up to NUMBER_OF_ADS2 (12) ads before inserting them, then rebuilds
        // its menu like the first grid.
        if (adLoadCount >= NUMBER_OF_ADS2) {
            insertAdsInMenuItems2();
            loadMenu2();
            return;
        }

        // Same sequential loader as loadNativeAd, feeding mNativeAds2 and counting against
        // NUMBER_OF_ADS2.
        AdLoader adLoader = new AdLoader.Builder(context, getString(R.string.nativeid))
                .forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                    @Override
                    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                        mNativeAds2.add(ad);
                        loadNativeAd2(adLoadCount + 1);
                    }
                })
                .forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                    @Override
                    public void onContentAdLoaded(NativeContentAd ad) {
                        mNativeAds2.add(ad);
                        loadNativeAd2(adLoadCount + 1);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Load the next ad if a load fails.
                        Log.e("BgsublistActivity1", "The previous native ad failed to load. Attempting to load another.");
                        loadNativeAd2(adLoadCount + 1);
                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    private void loadNativeAd2() {
        loadNativeAd2(0);

    }

    /**
     * Spreads the second grid's ads the same way and adds one to Const.webcount1 for each inserted
     * ad.
     */
    private void insertAdsInMenuItems1() {
        if (mNativeAds1.size() <= 0) {
            return;
        }

        // E.g. 18 movies and 6 ads give offset 4, so ads land at indices 0, 4, 8, 12, 16 and 20.
        int offset = (mRecyclerViewItems1.size() / mNativeAds1.size()) + 1;
        int index = 0;
        for (NativeAd ad : mNativeAds1) {
            mRecyclerViewItems1.add(index, ad);
            index = index + offset;
            Const.webcount1++;
        }

    }

    /**
     * Loads native ads.
     */
    private void loadNativeAd1(final int adLoadCount) {
        // Up to NUMBER_OF_ADS1 (6) attempts, counting both loads and failures, before the ads are
        // inserted and the second grid is rebuilt.
        if (adLoadCount >= NUMBER_OF_ADS1) {
            insertAdsInMenuItems1();
            loadMenu1();
            return;
        }

        AdLoader adLoader = new AdLoader.Builder(context, getString(R.string.nativeid))
                .forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                    @Override
                    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                        mNativeAds1.add(ad);
                        loadNativeAd1(adLoadCount + 1);
                    }
                })
                .forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                    @Override
                    public void onContentAdLoaded(NativeContentAd ad) {
                        mNativeAds1.add(ad);
                        loadNativeAd1(adLoadCount + 1);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Load the next ad if a load fails.
                        Log.e("BgsublistActivity1", "The previous native ad failed to load. Attempting to load another.");
                        loadNativeAd1(adLoadCount + 1);
                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    private void loadNativeAd1() {
        loadNativeAd1(0);

    }

    /**
     * Rebuilds the second grid's adapter over the live list; it runs after the fetch and again
     * when its ad chain ends.
     */
    private void loadMenu1() {
        mRecyclerViewItems1 = getRecyclerViewItems1();
        online_Recycler1.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        online_Recycler1.setHasFixedSize(true);
        online_Recycler1.setHasFixedSize(true);
        online_Recycler1.setDrawingCacheEnabled(true);
        myPhotoAdapter01 = new echoOnlinebgAdapter01(this, mRecyclerViewItems1);
        online_Recycler1.setAdapter(myPhotoAdapter01);
        if (mRecyclerViewItems1 != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                online_Recycler1.setBackground(null);
            }
        }
        myPhotoAdapter01.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {

            }

        });

        myPhotoAdapter01.setOnTopReachedListener(new OnTopReachedListener() {
            @Override
            public void onTopReached(int position) {
            }

        });

    }

    /**
     * Rebuilds the third grid's adapter. Unlike the other two grids it registers no top or bottom
     * reach listeners.
     */
    private void loadMenu2() {
        mRecyclerViewItems2 = getRecyclerViewItems2();
        online_Recycler2.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        online_Recycler2.setHasFixedSize(true);
        online_Recycler2.setDrawingCacheEnabled(true);
        myPhotoAdapter02 = new echoOnlinebgAdapter02(this, mRecyclerViewItems2);
        online_Recycler2.setAdapter(myPhotoAdapter02);
        if (mRecyclerViewItems2 != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                online_Recycler2.setBackground(null);
            }
        }

    }

    public List<Object> getRecyclerViewItems1() {
        return this.mRecyclerViewItems1;
    }

    public List<Object> getRecyclerViewItems2() {
        return this.mRecyclerViewItems2;
    }

    /**
     * Picks the wallpaper array and the Const.ownbackground flag for mainBgId, binds it to the
     * offline grid and wires the tap handler. Ids 0 to 7 each have a branch.
     */
    public void offlinebg_views() {
        System.out.println("mainBgId" + mainBgId);
        if (mainBgId == 0) {
            // Id 0 is the only case that sets Const.ownbackground to 0. It uses wallpapers8,
            // not wallpapers1.
            Const.ownbackground = 0;
            bgadapter = new offMainBgadapter(context, wallpapers8, wallpaperNames);
        } else if (mainBgId == 1) {
            Const.ownbackground = 1;
            bgadapter = new offMainBgadapter(context, wallpapers2, wallpaperNames);
        } else if (mainBgId == 2) {
            Const.ownbackground = 1;
            bgadapter = new offMainBgadapter(context, wallpapers3, wallpaperNames);
        } else if (mainBgId == 3) {
            Const.ownbackground = 1;
            bgadapter = new offMainBgadapter(context, wallpapers4, wallpaperNames);
        } else if (mainBgId == 4) {
            Const.ownbackground = 1;
            bgadapter = new offMainBgadapter(context, wallpapers5, wallpaperNames);
        } else if (mainBgId == 5) {
            // Id 5 does not touch Const.ownbackground, so it keeps whatever value an earlier
            // selection left there.
            bgadapter = new offMainBgadapter(context, wallpapers6, wallpaperNames);
        } else if (mainBgId == 6) {
            Const.ownbackground = 1;
            bgadapter = new offMainBgadapter(context, wallpapers7, wallpaperNames);
        } else if (mainBgId == 7) {
            Const.ownbackground = 1;
            // Id 7 uses wallpapers1, so ids 1 to 6 map to wallpapers2 to wallpapers7 and the
            // arrays shift by one.
            bgadapter = new offMainBgadapter(context, wallpapers1, wallpaperNames);
        }

        m_Recycler1.setLayoutManager(new GridLayoutManager(this, 3));
        m_Recycler1.setAdapter(bgadapter);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            m_Recycler1.setBackground(null);
        }
        // Must follow the adapter creation above, because initEvent3 registers its listener on
        // bgadapter.
        initEvent3();
    }

    /**
     * Routes each tap on the offline grid to addBgItem with the tapped position.
     */
    private void initEvent3() {
        bgadapter.setOnItemClickListener(new offMainBgadapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                addBgItem(position);
            }

        });
    }

    /**
     * Applies the tapped wallpaper to the editor's background view, then closes this screen. When
     * the position is a multiple of 3 it first tries to show the interstitial.
     */
    private void addBgItem(int position) {
        // Empties the app's cache directory before decoding the new background image.
        deleteCache(context);
        // getItem returns the drawable id stored at that position, which decodeResource turns into
        // a bitmap at the device's density.
        Const.background_view = BitmapFactory.decodeResource(this.getResources(), bgadapter.getItem(position));

        // With the identity matrix over the whole of the decoded, immutable bitmap, createBitmap
        // hands back that same bitmap rather than a copy.
        Const.background_view = Bitmap.createBitmap(Const.background_view, 0, 0, Const.background_view.getWidth(), Const.background_view.getHeight(), new Matrix(), true);
        // Echo.background is a static view of the editor screen, so it holds the new image before
        // this screen closes. A new touch listener is also set to move the background.
        Echo.background.setImageBitmap(Const.background_view);
        Echo.background.setOnTouchListener(new BgMultiTouchListener());

        // Positions 0, 3, 6 and so on try to show an interstitial; every other position closes the
        // screen at once.
        if (position % 3 == 0) {
            if (mInterstitialAd.isLoaded()) {
                displayInterstitial();
                // The listener is attached right after show is called; it logs each ad event, and
                // when the ad is closed it finishes the screen and starts loading the next ad.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        Log.i("Ads", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.i("Ads", "onAdFailedToLoad");
                    }

                    @Override
                    public void onAdOpened() {
                        Log.i("Ads", "onAdOpened");
                    }

                    @Override
                    public void onAdLeftApplication() {
                        Log.i("Ads", "onAdLeftApplication");
                    }

                    @Override
                    public void onAdClosed() {
                        Log.i("Ads", "onAdClosed");
                        finish();
                        loadIntAdd();
                    }
                });
            } else {
                // No ad is ready, so the screen closes without waiting for one.
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Called from addBgItem only after isLoaded has been checked. The else branch starts a load
     * only when none is in progress, so repeated calls do not pile up requests.
     */
    public void displayInterstitial() {
        // Show the interstitial if it is loaded, otherwise start loading one.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {

            mInterstitialAd.show();
        } else if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
            adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Starts a new interstitial load with a fresh request, without checking whether one is already
     * loading.
     */
    private void loadIntAdd() {
        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        Log.d("appp load", "loading 1");
    }

    /**
     * Any exception thrown while walking the cache is swallowed here, so a failed cleanup never
     * stops the background from being applied.
     */
    public void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth-first, since File.delete only removes empty directories. It stops and returns
     * false at the first child that cannot be deleted, leaving the rest in place; it also returns
     * false for null or a path that does not exist.
     */
    public boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Scales so the longer side equals maxSize and keeps the aspect ratio, e.g. 2000x1000 with 500
     * gives 500x250 and 800x1200 with 600 gives 400x600. A smaller image is scaled up the same
     * way.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    /**
     * Loads one native ad into adds1 through the shared builder. When both flags are false it
     * returns before registering anything or loading.
     */
    private void refreshAd(boolean btnapppre, boolean btncontentpre) {
        if (!btnapppre && !btncontentpre) {
            return;
        }
        // The app-install listener is registered whenever either flag is true. Only the content
        // listener depends on btncontentpre.
        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
                NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                        .inflate(R.layout.small_app_install, null);
                populateAppInstallAdView(appInstallAd, adView);
                // Clearing first keeps only the latest ad in the container when more than one ad
                // arrives.
                adds1.removeAllViews();
                adds1.addView(adView);
            }
        });

        if (btncontentpre) {
            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd ad) {
                    NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
                            .inflate(R.layout.smal_content, null);
                    populateContentAdView(ad, adView);
                    adds1.removeAllViews();
                    adds1.addView(adView);
                }
            });
        }

        // Video ads start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        // Failures are ignored, so adds1 keeps whatever it showed before, which is nothing on the
        // first load.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Binds an app-install ad's headline, body and button to the inflated layout. It then shows
     * either the video media view or the first image and hides the other.
     */
    private void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd,
                                          NativeAppInstallAdView adView) {
        // Get the video controller for the ad.
        VideoController vc = nativeAppInstallAd.getVideoController();

        // The video end callback only calls the base method, so the end of a video triggers
        // nothing here.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }

        });

        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        // The MediaView is used for video content; the image view shows the first image otherwise.
        MediaView mediaView = (MediaView) adView.findViewById(R.id.appinstall_media);

        ImageView iconView = (ImageView) adView.findViewById(R.id.appinstall_image);

        // Exactly one of the two views stays visible: the media view for video ads, or the image
        // view otherwise.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            iconView.setVisibility(View.GONE);
        } else {
            adView.setImageView(iconView);
            mediaView.setVisibility(View.GONE);

            iconView.setImageDrawable(
                    nativeAppInstallAd.getImages().get(0).getDrawable());
        }
        // Set last, after every asset view is registered, so the SDK sees the complete view when
        // it takes over click and impression tracking.
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Binds a content ad's headline, image, body and button. The image is filled only when the ad
     * supplies at least one image.
     */
    private void populateContentAdView(NativeContentAd nativeContentAd,
                                       NativeContentAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
        adView.setImageView(adView.findViewById(R.id.contentad_image));
        adView.setBodyView(adView.findViewById(R.id.contentad_body));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));


        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        List<NativeAd.Image> images = nativeContentAd.getImages();
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        adView.setNativeAd(nativeContentAd);
    }

    /**
     * The rewarded-video callbacks required by the listener interface all have empty bodies, so
     * none of these events changes the screen.
     */
    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {


    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * Reports whether the active network is Wi-Fi or mobile data. No active network, or any other
     * network type, gives false.
     */
    public static class InternetConnection {
        public static boolean checkConnection(Context context) {
            final ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
            if (activeNetwork != null) {
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
                    return true;
                else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
                    return true;
            } else {
                return false;
            }
            return false;
        }
    }

    public static class Utility {
        /**
         * Truncates screen width in dp divided by 100, e.g. 720 px at density 2 is 360 dp, giving
         * 3 columns; widths under 100 dp give 0.
         */
        public static int calculateNoOfColumns(Context context) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
            return (int) (dpWidth / 100);
        }
    }
}
