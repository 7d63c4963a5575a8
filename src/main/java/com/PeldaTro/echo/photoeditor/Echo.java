/*
 * Runs a photo editing screen that repeats one shared bitmap, Const.bmp_view, across layered image
 * slots in twelve frame layouts, with one frame shown at a time. onCreate inflates the editor
 * layout, binds every frame and slot, and fills the slots through the static setimagebitmap; it
 * then attaches the layout to the echoview container. OnClickFrames swaps the visible frame, and
 * OnClickbuttns handles saving, background color, mirroring, erasing and the eight background
 * categories, some of which wait for an interstitial ad to close. Volley POST requests fill
 * subcategory lists, and native ads are loaded into a banner or spread through one of those lists.
 * The slot views are static fields, so setimagebitmap works only after onCreate has bound them.
 */
package com.PeldaTro.echo.photoeditor;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.PeldaTro.echo.photoeditor.adapter.echonewInnerbgMaincat;
import com.PeldaTro.echo.photoeditor.view.echoview;
import com.android.volley.Request;
import com.android.volley.Response;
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

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import yuku.ambilwarna.AmbilWarnaDialog;

public class Echo extends AppCompatActivity {
	/**
	 * Only the first twelve of these frames are bound in onCreate; each is a container that
	 * OnClickFrames can make the single visible frame.
	 */
	RelativeLayout First_Frame, Second_Frame, Third_Frame, Four_Frame, Five_Frame, Six_Frame,
			Seven_Frame, Eight_Frame, Nine_Frame, Ten_Frame, Eleven_Frame, Twel_Frame,
			Thirteen_Frame, Fourteen_Frame, Fifteen_Frame, Sixteen_Frame,
			Seventeen_Frame, Eighteen_Frame, Ninteen_Frame, Twenty_frame,
			Twentyone_Frame;
	/**
	 * Root of the inflated editor layout, bound in onCreate.
	 */
	RelativeLayout mainparent;
	/**
	 * Receives the multi-touch listener set at the end of onCreate.
	 */
	RelativeLayout ZoomPan_Layout;
	/**
	 * The view whose pixels getScreenShot1 and imgsave capture, so the saved picture is exactly
	 * what this layout draws.
	 */
	private RelativeLayout main;
	/**
	 * flip is bound in onCreate; its clicks reach OnClickbuttns through the R.id.flip case.
	 */
	ImageButton save, done, flip;
	/**
	 * Holds the frame chosen by the last OnClickFrames call; it stays null until the first
	 * matching click.
	 */
	RelativeLayout relativeLayout;
	/**
	 * The frame strip and the background category strip; each toggle in OnClickbuttns hides the
	 * other strip, so at most one is open after a toggle.
	 */
	HorizontalScrollView framescroll, bglayout;
	/**
	 * Set by imgsave to the absolute path of the last JPEG written.
	 */
	private String filesavepath = "";
	/**
	 * The drawing cache of main that imgsave compresses to disk.
	 */
	private Bitmap mBenzBmp1;
	/**
	 * Static dialogs shared across instances; mBgName_online is rebuilt on every offlinebgs call.
	 */
	public static Dialog mBenzNames1, mBenzstickernames, tabmBenzstickernames, mBgName_online, mBgName_tabonline;
	/**
	 * A bitmap decoded from R.drawable.transclr and set as the background view's image whenever a
	 * new ColorAh1 is applied.
	 */
	private Bitmap mBenzDag_fr;
	/**
	 * count_ads0, count_ads and count_ads2 hold the integer quotient of a fetched list's size by a
	 * fixed divisor; displayid and sublist are rewritten on every parsed entry.
	 */
	private int displayid, sublist, count_ads0, count_ads2, count_ads4, count_ads5, count_ads;
	final Context context = this;
	String[] strBgArr;
	String[] subBgCat_Names;
	int[] subCat_Array;
	int[] subBgCat_Array;
	RecyclerView m_Recycler, m_Recycler1, m_Recycler2, online_Recycler;
	/**
	 * Subcategory lists filled by the three fetch methods: this one by getbg_catNamesonline,
	 * mRecyclerViewItems1 by getbg_catNamesonline1 and mRecyclerViewItems02 by
	 * getbg_catNamesonline2, which also mixes native ads into it.
	 */
	private List<Object> mRecyclerViewItems = new ArrayList<>();
	private List<Object> mRecyclerViewItems2 = new ArrayList<>();
	private List<Object> mRecyclerViewItems02 = new ArrayList<>();
	private List<Object> mRecyclerViewItems1 = new ArrayList<>();
	/**
	 * mNativeAds is cleared by loadImages; mNativeAds2 gathers the ads that loadNativeAd2 receives
	 * before they are spread through mRecyclerViewItems02.
	 */
	private List<NativeAd> mNativeAds = new ArrayList<NativeAd>();
	private List<NativeAd> mNativeAds1 = new ArrayList<NativeAd>();
	private List<NativeAd> mNativeAds2 = new ArrayList<NativeAd>();
	private List<NativeAd> mNativeAds04 = new ArrayList<NativeAd>();
	private List<NativeAd> mNativeAdst1 = new ArrayList<NativeAd>();
	private List<NativeAd> mNativeAdst2 = new ArrayList<NativeAd>();
	/**
	 * How many load attempts loadNativeAd2 makes before it inserts what it has, so mNativeAds2
	 * ends with between zero and four ads.
	 */
	private int NUMBER_OF_ADS2 = 4;
	/**
	 * Created and first loaded in onCreate; the odd background categories show it only when it is
	 * already loaded.
	 */
	private InterstitialAd mInterstitialAd;
	private AdRequest adRequest;
	/**
	 * Last background color applied; static so other classes read the same value.
	 */
	public static int ColorAh1 = Color.WHITE;
	private List<BgSubCatlist> bg_subcat;
	/**
	 * Also the entry count in loadImages, so it must not exceed the eight entries of bglist,
	 * mBenzbackgroundslist and mBenzNumlist.
	 */
	public static final int NUMBER_OF_ADS = 8;
	public static final int NUMBER_OF_ADS_stickers = 12;
	/**
	 * Divisor for the ad counts of the two sticker-style lists; for example 25 entries give 25 /
	 * 10 = 2.
	 */
	public static final int NUMBER_OF_stickers_cat = 10;
	private LinearLayout cat1, cat2, cat3, cat4, cat5, cat6, cat7, cat8;
	private TextView txtTitle;
	/**
	 * Scroll target that centers a tapped background category in bglayout.
	 */
	int scrollX;
	/**
	 * Sizes of the three fetched lists, recorded right before their ad counts are derived.
	 */
	private int itemcount, itemcount1, itemcount2;
	private TextView cancel, apply;
	public static String interstial;
	/**
	 * Public static so other classes can reach these views; bound in onCreate.
	 */
	public static ImageView centerView1, centerView2, centerView3, centerView4, centerView5;
	private ImageView centerView, centerView13,
			centerView14, centerView15, centerView16, centerView17, centerView19, centerView20, centerView21;
	/**
	 * Static so the static setimagebitmap can reach them; they point to the views of the most
	 * recently inflated editor layout.
	 */
	private static ImageView imagef1_1, imagef1_2, imagef1_3, imagef1_4, imagef1_5, imagef1_6;
	private static ImageView imagef2_1, imagef2_2, imagef2_3, imagef2_4, imagef2_5, imagef2_6;
	private static ImageView imagef3_1, imagef3_2, imagef3_3, imagef3_4, imagef3_5;
	private static ImageView imagef4_1, imagef4_2, imagef4_3, imagef4_4, imagef4_5;
	private static ImageView imagef5_1, imagef5_2, imagef5_3, imagef5_4, imagef5_5, imagef5_6, imagef5_7,
			imagef5_8, imagef5_9;
	private static ImageView imagef6_1, imagef6_2, imagef6_3;
	private static ImageView imagef7_1, imagef7_2, imagef7_3;
	private static ImageView imagef8_1, imagef8_2, imagef8_3, imagef8_4, imagef8_5, imagef8_6, imagef8_7,
			imagef8_8, imagef8_9;
	private static ImageView imagef9_1, imagef9_2, imagef9_3, imagef9_4, imagef9_5, imagef9_6;
	private static ImageView imagef10_1, imagef10_2, imagef10_3, imagef10_4, imagef10_5, imagef10_6;
	private static ImageView imagef11_1, imagef11_2, imagef11_3, imagef11_4, imagef11_5, imagef11_6, imagef11_7,
			imagef11_8, imagef11_9;
	private static ImageView imagef12_1, imagef12_2, imagef12_3, imagef12_4, imagef12_5, imagef12_6, imagef12_7,
			imagef12_8, imagef12_9;
	/**
	 * Static views: bgcolor is bound when offlinebgs builds its dialog, background in onCreate.
	 */
	public static LinearLayout bgcolor;
	public static ImageView background;
	/**
	 * One builder shared by refreshAdbaner; the format listeners it registers decide which native
	 * ad layouts can fill the banner.
	 */
	AdLoader.Builder builder;

	/**
	 * Native ad unit id read from resources in onCreate and reused by the banner loader.
	 */
	public static String ADMOB_AD_UNIT_ID;
	private FrameLayout adds1;
	private LinearLayout banerad;
	private TextView adtext;
	private String interstiaid;

	// BACKGROUND ARRAYS
	String[] bglist = new String[]{"Waterfall",
			"Horse", "Love", "Miss U", "Nature", "Sunset", "Wild Animal", "Garden"};

	/**
	 * Parallel to bglist and mBenzNumlist: loadImages reads index i of all three, so the arrays
	 * must stay the same length and order.
	 */
	int[] mBenzbackgroundslist = {R.drawable.walls81, R.drawable.walls21, R.drawable.walls31, R.drawable.walls41,
			R.drawable.walls51, R.drawable.walls64, R.drawable.walls71, R.drawable.walls11};

	/**
	 * Passed as the fourth constructor argument of each newitem in loadImages, one value per
	 * background category.
	 */
	int[] mBenzNumlist = {13, 6, 8, 9, 10, 12, 14, 5};

	int[] mBenzStNumlist = {21, 4, 28, 29, 17, 25, 15, 31, 23, 19, 16, 18, 20, 22, 24, 26, 27, 30, 77, 78};
	private int currentBackgroundColor = Color.WHITE;
	/**
	 * Set to true when the background color button is tapped.
	 */
	private boolean colorclick = false;

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// super.onCreate must run before any view or resource work in this method.
		super.onCreate(savedInstanceState);
		// The editor views live in a separate layout that is inflated below and added to this
		// screen's echoview container at the end.
		setContentView(R.layout.fullscreen);
		// The interstitial unit id has to be set before the first loadAd call below.
		interstiaid = getString(R.string.interstial);

		/********************************** FULL ADS **************************************/
		MobileAds.initialize(Echo.this,
				"appid");
		// FULL ADMOB
		mInterstitialAd = new InterstitialAd(this);
		// The ad unit has to be set before loadAd; the ad is loaded once here and shown later only
		// by category taps that find it ready.
		mInterstitialAd.setAdUnitId(interstiaid);
		adRequest = new AdRequest.Builder()
				.build();

		// Starts the first interstitial load so it may be ready by the time a category is tapped.
		mInterstitialAd.loadAd(adRequest);
		// Builds the eight offline background entries that offlinebgs later shows in its grid.
		loadImages();
		// The container that receives the inflated editor layout at the end of onCreate.
		echoview frameview = (echoview) findViewById(R.id.tagLayout);
		// Inflated without a parent, so every lookup below must go through rowView; the activity's
		// own findViewById cannot reach these views until rowView is added to frameview.
		View rowView = this.getLayoutInflater().inflate(R.layout.echoview, null, false);
		//////////////////////////////// NATIVE Adll /////////////////////////////////////////////

		adtext = (TextView) rowView.findViewById(R.id.adtext);
		// The same unit id is used for the banner here and for the list ads in loadNativeAd2.
		ADMOB_AD_UNIT_ID = getString(R.string.nativeid);
		// The builder must exist before refreshAdbaner, which registers its listeners on it.
		builder = new AdLoader.Builder(this, ADMOB_AD_UNIT_ID);
		// Bound before refreshAdbaner starts loading, because the ad callbacks write into this
		// container.
		banerad = (LinearLayout) rowView.findViewById(R.id.buttonads);
		// Asks for both native formats; whichever arrives fills the banner.
		refreshAdbaner(true, true);
		// The touch target for background preview gestures, wired up near the end of onCreate.
		ZoomPan_Layout = (RelativeLayout) rowView.findViewById(R.id.ZoomPan_Layout);
		// Static view whose image and background color the color picker replaces.
		background = (ImageView) rowView.findViewById(R.id.background);
		// Bound here so getScreenShot1 and imgsave can capture it.
		main = (RelativeLayout) rowView.findViewById(R.id.main);
		mainparent = (RelativeLayout) rowView.findViewById(R.id.rootRelative);
		First_Frame = (RelativeLayout) rowView.findViewById(R.id.First_Frame);
		Second_Frame = (RelativeLayout) rowView.findViewById(R.id.Second_Frame);
		Third_Frame = (RelativeLayout) rowView.findViewById(R.id.Third_Frame);
		Four_Frame = (RelativeLayout) rowView.findViewById(R.id.Fourth_Frame);
		Five_Frame = (RelativeLayout) rowView.findViewById(R.id.Five_Frame);
		Six_Frame = (RelativeLayout) rowView.findViewById(R.id.Sixth_Frame);
		Seven_Frame = (RelativeLayout) rowView.findViewById(R.id.Seven_Frame);
		Eight_Frame = (RelativeLayout) rowView.findViewById(R.id.Eight_Frame);
		Nine_Frame = (RelativeLayout) rowView.findViewById(R.id.Nine_Frame);
		Ten_Frame = (RelativeLayout) rowView.findViewById(R.id.Ten_Frame);
		Eleven_Frame = (RelativeLayout) rowView.findViewById(R.id.Leven_Frame);
		Twel_Frame = (RelativeLayout) rowView.findViewById(R.id.Twelve_Frame);
		framescroll = (HorizontalScrollView) rowView.findViewById(R.id.Frames_Scroll);
		cat1 = (LinearLayout) rowView.findViewById(R.id.cat1);
		cat2 = (LinearLayout) rowView.findViewById(R.id.cat2);
		cat3 = (LinearLayout) rowView.findViewById(R.id.cat3);
		cat4 = (LinearLayout) rowView.findViewById(R.id.cat4);
		cat5 = (LinearLayout) rowView.findViewById(R.id.cat5);
		cat6 = (LinearLayout) rowView.findViewById(R.id.cat6);
		cat7 = (LinearLayout) rowView.findViewById(R.id.cat7);
		cat8 = (LinearLayout) rowView.findViewById(R.id.cat8);
		bglayout = (HorizontalScrollView) rowView.findViewById(R.id.bglayout);
		flip = (ImageButton) rowView.findViewById(R.id.flip);
		// Only requests collection; the runtime decides whether to act.
		freeMemory();
		// The first frame is the one shown when the screen opens; the rest stay hidden but keep
		// their layout space.
		First_Frame.setVisibility(View.VISIBLE);
		Second_Frame.setVisibility(View.INVISIBLE);
		Third_Frame.setVisibility(View.INVISIBLE);
		Four_Frame.setVisibility(View.INVISIBLE);
		Five_Frame.setVisibility(View.INVISIBLE);
		Six_Frame.setVisibility(View.INVISIBLE);
		Seven_Frame.setVisibility(View.INVISIBLE);
		Eight_Frame.setVisibility(View.INVISIBLE);
		Nine_Frame.setVisibility(View.INVISIBLE);
		Ten_Frame.setVisibility(View.INVISIBLE);
		Eleven_Frame.setVisibility(View.INVISIBLE);
		Twel_Frame.setVisibility(View.INVISIBLE);
		// Every slot must be bound before setimagebitmap runs, because that method dereferences
		// all of them.
		imagef1_1 = (ImageView) rowView.findViewById(R.id.imagef1_1);
		imagef1_2 = (ImageView) rowView.findViewById(R.id.imagef1_2);
		imagef1_3 = (ImageView) rowView.findViewById(R.id.imagef1_3);
		imagef1_4 = (ImageView) rowView.findViewById(R.id.imagef1_4);
		imagef1_5 = (ImageView) rowView.findViewById(R.id.imagef1_5);
		imagef1_6 = (ImageView) rowView.findViewById(R.id.imagef1_6);
		imagef2_1 = (ImageView) rowView.findViewById(R.id.imagef2_1);
		imagef2_2 = (ImageView) rowView.findViewById(R.id.imagef2_2);
		imagef2_3 = (ImageView) rowView.findViewById(R.id.imagef2_3);
		imagef2_4 = (ImageView) rowView.findViewById(R.id.imagef2_4);
		imagef2_5 = (ImageView) rowView.findViewById(R.id.imagef2_5);
		imagef2_6 = (ImageView) rowView.findViewById(R.id.imagef2_6);
		imagef3_1 = (ImageView) rowView.findViewById(R.id.imagef3_1);
		imagef3_2 = (ImageView) rowView.findViewById(R.id.imagef3_2);
		imagef3_3 = (ImageView) rowView.findViewById(R.id.imagef3_3);
		imagef3_4 = (ImageView) rowView.findViewById(R.id.imagef3_4);
		imagef3_5 = (ImageView) rowView.findViewById(R.id.imagef3_5);
		imagef4_1 = (ImageView) rowView.findViewById(R.id.imagef4_1);
		imagef4_2 = (ImageView) rowView.findViewById(R.id.imagef4_2);
		imagef4_3 = (ImageView) rowView.findViewById(R.id.imagef4_3);
		imagef4_4 = (ImageView) rowView.findViewById(R.id.imagef4_4);
		imagef4_5 = (ImageView) rowView.findViewById(R.id.imagef4_5);
		imagef5_1 = (ImageView) rowView.findViewById(R.id.imagef5_1);
		imagef5_2 = (ImageView) rowView.findViewById(R.id.imagef5_2);
		imagef5_3 = (ImageView) rowView.findViewById(R.id.imagef5_3);
		imagef5_4 = (ImageView) rowView.findViewById(R.id.imagef5_4);
		imagef5_5 = (ImageView) rowView.findViewById(R.id.imagef5_5);
		imagef5_6 = (ImageView) rowView.findViewById(R.id.imagef5_6);
		imagef5_7 = (ImageView) rowView.findViewById(R.id.imagef5_7);
		imagef5_8 = (ImageView) rowView.findViewById(R.id.imagef5_8);
		imagef5_9 = (ImageView) rowView.findViewById(R.id.imagef5_9);
		imagef6_1 = (ImageView) rowView.findViewById(R.id.imagef6_1);
		imagef6_2 = (ImageView) rowView.findViewById(R.id.imagef6_2);
		imagef6_3 = (ImageView) rowView.findViewById(R.id.imagef6_3);
		imagef7_1 = (ImageView) rowView.findViewById(R.id.imagef7_1);
		imagef7_2 = (ImageView) rowView.findViewById(R.id.imagef7_2);
		imagef7_3 = (ImageView) rowView.findViewById(R.id.imagef7_3);
		imagef8_1 = (ImageView) rowView.findViewById(R.id.imagef8_1);
		imagef8_2 = (ImageView) rowView.findViewById(R.id.imagef8_2);
		imagef8_3 = (ImageView) rowView.findViewById(R.id.imagef8_3);
		imagef8_4 = (ImageView) rowView.findViewById(R.id.imagef8_4);
		imagef8_5 = (ImageView) rowView.findViewById(R.id.imagef8_5);
		imagef8_6 = (ImageView) rowView.findViewById(R.id.imagef8_6);
		imagef8_7 = (ImageView) rowView.findViewById(R.id.imagef8_7);
		imagef8_8 = (ImageView) rowView.findViewById(R.id.imagef8_8);
		imagef8_9 = (ImageView) rowView.findViewById(R.id.imagef8_9);
		imagef9_1 = (ImageView) rowView.findViewById(R.id.imagef9_1);
		imagef9_2 = (ImageView) rowView.findViewById(R.id.imagef9_2);
		imagef9_3 = (ImageView) rowView.findViewById(R.id.imagef9_3);
		imagef9_4 = (ImageView) rowView.findViewById(R.id.imagef9_4);
		imagef9_5 = (ImageView) rowView.findViewById(R.id.imagef9_5);
		imagef9_6 = (ImageView) rowView.findViewById(R.id.imagef9_6);
		imagef10_1 = (ImageView) rowView.findViewById(R.id.imagef10_1);
		imagef10_2 = (ImageView) rowView.findViewById(R.id.imagef10_2);
		imagef10_3 = (ImageView) rowView.findViewById(R.id.imagef10_3);
		imagef10_4 = (ImageView) rowView.findViewById(R.id.imagef10_4);
		imagef10_5 = (ImageView) rowView.findViewById(R.id.imagef10_5);
		imagef10_6 = (ImageView) rowView.findViewById(R.id.imagef10_6);
		imagef11_1 = (ImageView) rowView.findViewById(R.id.imagef11_1);
		imagef11_2 = (ImageView) rowView.findViewById(R.id.imagef11_2);
		imagef11_3 = (ImageView) rowView.findViewById(R.id.imagef11_3);
		imagef11_4 = (ImageView) rowView.findViewById(R.id.imagef11_4);
		imagef11_5 = (ImageView) rowView.findViewById(R.id.imagef11_5);
		imagef11_6 = (ImageView) rowView.findViewById(R.id.imagef11_6);
		imagef11_7 = (ImageView) rowView.findViewById(R.id.imagef11_7);
		imagef11_8 = (ImageView) rowView.findViewById(R.id.imagef11_8);
		imagef11_9 = (ImageView) rowView.findViewById(R.id.imagef11_9);
		imagef12_1 = (ImageView) rowView.findViewById(R.id.imagef12_1);
		imagef12_2 = (ImageView) rowView.findViewById(R.id.imagef12_2);
		imagef12_3 = (ImageView) rowView.findViewById(R.id.imagef12_3);
		imagef12_4 = (ImageView) rowView.findViewById(R.id.imagef12_4);
		imagef12_5 = (ImageView) rowView.findViewById(R.id.imagef12_5);
		imagef12_6 = (ImageView) rowView.findViewById(R.id.imagef12_6);
		imagef12_7 = (ImageView) rowView.findViewById(R.id.imagef12_7);
		imagef12_8 = (ImageView) rowView.findViewById(R.id.imagef12_8);
		imagef12_9 = (ImageView) rowView.findViewById(R.id.imagef12_9);
		// Bound here for use from other classes; nothing in this class sets their images.
		centerView1 = (ImageView) rowView.findViewById(R.id.centerView1);
		centerView2 = (ImageView) rowView.findViewById(R.id.centerView2);
		centerView3 = (ImageView) rowView.findViewById(R.id.centerView3);
		centerView4 = (ImageView) rowView.findViewById(R.id.centerView4);
		centerView5 = (ImageView) rowView.findViewById(R.id.centerView5);
		// Pushes Const.bmp_view into every slot and applies the fade levels now that all views are
		// bound.
		setimagebitmap();
		// bgpreviewMultiTouchListener handles touches on the zoom and pan area.
		ZoomPan_Layout.setOnTouchListener(new bgpreviewMultiTouchListener());
		// From this point the activity's findViewById also reaches the editor views, which
		// OnClickFrames relies on.
		frameview.addView(rowView);
	}

	/**
	 * Registers a handler on the shared builder for each enabled native format, sets muted video,
	 * then builds an AdLoader and starts one request. The handlers replace banerad's contents, so
	 * only the newest ad stays shown. With both flags false it returns before touching the
	 * builder.
	 */
	private void refreshAdbaner(boolean appInstall, boolean content) {
		if (!appInstall && !content) {
			return;
		}

		// The install-ad handler inflates the small install layout, fills it, and swaps it into
		// the banner.
		if (appInstall) {
			builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {

				// Runs when the ads SDK delivers an install ad.
				public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
					// Inflated with no parent; it gets its layout params when added to banerad.
					NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater().inflate(R.layout.small_app_install, null);
					populateAppInstallAdView1(appInstallAd, adView);
					// Cleared first so a later ad replaces the earlier one instead of stacking
					// under it.
					banerad.removeAllViews();
					banerad.addView(adView);

				}
			});

		}

		// The content-ad handler works the same way but uses the small content layout.
		if (content) {
			builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
				@Override
				public void onContentAdLoaded(NativeContentAd contentAd) {
					NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
							.inflate(R.layout.smal_content, null);

					populateContentAdView1(contentAd, adView);
					// Same replacement as the install path, so the banner holds one ad view at
					// most.
					banerad.removeAllViews();
					banerad.addView(adView);
				}
			});

		}

		// Video creatives start with sound off.
		VideoOptions videoOptions =
				new VideoOptions.Builder().setStartMuted(true).build();

		NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
		// Options are set on the builder before build(), so they apply to the loader built next.
		builder.withNativeAdOptions(adOptions);

		AdLoader adLoader = builder.withAdListener(new AdListener() {

			// A failed load is ignored, so the banner keeps whatever it already showed, or stays
			// empty.
			@Override
			public void onAdFailedToLoad(int errorCode) {
			}
		}).build();

		// Start loading ads now!
		adLoader.loadAd(new AdRequest.Builder().build());

	}

	/**
	 * Links the ad's assets to the views of an install layout, then hands the ad to the view. The
	 * asset views have to be registered before setNativeAd so the SDK knows which views belong to
	 * which asset.
	 */
	private void populateAppInstallAdView1(NativeAppInstallAd nativeAppInstallAd,
										   NativeAppInstallAdView adView) {
		// The video controller tells whether this ad carries video, which chooses between the
		// media view and the static image.
		VideoController vc = nativeAppInstallAd.getVideoController();
		// The end-of-video callback only passes through to the base class.
		vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
			@Override
			public void onVideoEnd() {
				super.onVideoEnd();
			}
		});

		// Registers headline, body and call-to-action views with the ad view before their text is
		// set.
		adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
		adView.setBodyView(adView.findViewById(R.id.appinstall_body));
		adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));

		((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
		((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());

		((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

		MediaView mediaView = (MediaView) adView.findViewById(R.id.appinstall_media);
		ImageView mainImageView = (ImageView) adView.findViewById(R.id.appinstall_image);
		// With video, the MediaView is registered and the image hidden; without it, the first
		// image asset fills the ImageView and the MediaView is hidden, so only one of them ever
		// shows.
		if (vc.hasVideoContent()) {
			adView.setMediaView(mediaView);
			mainImageView.setVisibility(View.GONE);
		} else {
			adView.setImageView(mainImageView);
			mediaView.setVisibility(View.GONE);
			mainImageView.setImageDrawable(
					nativeAppInstallAd.getImages().get(0).getDrawable());
		}

		// Called last, after every asset view is registered and filled.
		adView.setNativeAd(nativeAppInstallAd);
	}

	/**
	 * Fills a content ad layout: registers headline, image, body and call-to-action views, copies
	 * the text assets, then binds the ad.
	 */
	private void populateContentAdView1(NativeContentAd nativeContentAd,
										NativeContentAdView adView) {
		adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
		adView.setImageView(adView.findViewById(R.id.contentad_image));
		adView.setBodyView(adView.findViewById(R.id.contentad_body));
		adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
		((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());
		((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
		((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

		List<NativeAd.Image> images = nativeContentAd.getImages();

		// The image is set only when the ad has at least one; otherwise the image view keeps what
		// the layout gave it.
		if (images.size() > 0) {
			((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
		}
		// Bound after all assets are in place, as with the install layout.
		adView.setNativeAd(nativeContentAd);


	}

	/**
	 * Rebuilds moflineItems from the three parallel arrays, one newitem per index from 0 to 7;
	 * clearing first means calling it again replaces the entries instead of adding more.
	 */
	private void loadImages() {
		moflineItems.clear();
		mNativeAds.clear();

		// NUMBER_OF_ADS (8) is the entry count here, so raising it without lengthening the arrays
		// throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < NUMBER_OF_ADS; i++) {
			final String label = bglist[i];
			final int resId = mBenzbackgroundslist[i];
			final int numres = mBenzNumlist[i];
			// Arguments are the position, the label, the drawable id and the number from
			// mBenzNumlist, in that order.
			final newitem newItemObject = new newitem(i, label, resId, numres);
			moflineItems.add(newItemObject);
		}
	}

	/**
	 * Declared after loadImages but set up with the other field initializers before onCreate runs,
	 * so it is never null when loadImages uses it.
	 */
	private List<Object> moflineItems = new ArrayList<>();

	/**
	 * Posts cat_id=1 to the subcategory service and, on the main thread where Volley delivers
	 * responses, turns each element of the "sub_category" array into a MenuItem appended to
	 * mRecyclerViewItems. The list is not cleared, so repeated calls add the entries again. It
	 * then derives count_ads0 from the list size.
	 */
	public void getbg_catNamesonline() {
		System.out.println("backgorunds123");
		bg_subcat = new ArrayList<>();

		StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://photo-app.example/webservice/get_subcategories.php",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						try {
							// Parsing throws JSONException if the body is not an object or lacks
							// "sub_category"; the catch below then leaves the list with whatever
							// was added before the failure.
							JSONObject jsonObj = new JSONObject(response);
							JSONArray member = jsonObj.getJSONArray("sub_category");
							// These arrays are sized to the fetched entry count, replacing any
							// earlier arrays.
							strBgArr = new String[member.length()];
							subBgCat_Array = new int[member.length()];
							subBgCat_Names = new String[member.length()];
							for (int i = 0; i < member.length(); i++) {
								JSONObject jo = member.getJSONObject(i);

								// Each entry must have "id" (an int), "name" and "subcat_image";
								// the image value is passed as both the third and the fourth
								// argument.
								final MenuItem newItemObject = new MenuItem(jo.getInt("id"), jo.getString("name"), jo.getString("subcat_image"), jo.getString("subcat_image"));
								mRecyclerViewItems.add(newItemObject);
								displayid = 0;
								displayid++;
								sublist = i;
							}

							// Integer division: 17 items / NUMBER_OF_ADS (8) gives 2.
							itemcount = mRecyclerViewItems.size();
							count_ads0 = itemcount / NUMBER_OF_ADS;
							Log.d("count_ads0: " + count_ads0, "count_ads0: " + count_ads0);

						} catch (final JSONException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Network and server errors are only logged, and the list is left unchanged.
				Log.d("error: " + error, "error: " + error);
			}
		}) {
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> params = new HashMap<>();
				params.put("cat_id", "1");
				Log.d("params: " + params, "params: " + params);
				return params;
			}
		};
		// Queued on the queue that AppUtility.requestQueue returns for this activity; the request
		// runs asynchronously and this method returns at once.
		AppUtility.requestQueue(Echo.this).add(stringRequest);
	}

	/**
	 * Sends the same request as getbg_catNamesonline but appends to mRecyclerViewItems1 and
	 * divides by NUMBER_OF_stickers_cat; for example 25 entries give count_ads = 2. The list is
	 * not cleared first.
	 */
	public void getbg_catNamesonline1() {
		bg_subcat = new ArrayList<>();
		StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://photo-app.example/webservice/get_subcategories.php",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						try {
							JSONObject jsonObj = new JSONObject(response);
							JSONArray member = jsonObj.getJSONArray("sub_category");
							strBgArr = new String[member.length()];
							subBgCat_Array = new int[member.length()];
							subBgCat_Names = new String[member.length()];
							for (int i = 0; i < member.length(); i++) {
								JSONObject jo = member.getJSONObject(i);
								// Logs each raw entry with its index.
								Log.d("contacts " + member.getJSONObject(i), "I: " + i);
								final MenuItem newItemObject = new MenuItem(jo.getInt("id"), jo.getString("name"), jo.getString("subcat_image"), jo.getString("subcat_image"));
								mRecyclerViewItems1.add(newItemObject);
								displayid = 0;
								displayid++;
								sublist = i;
							}

							// Measured after the loop, so it includes entries left from earlier
							// calls.
							itemcount1 = mRecyclerViewItems1.size();
							count_ads = itemcount1 / NUMBER_OF_stickers_cat;
							Log.d("count_ads: " + count_ads, "count_ads: " + count_ads);

						} catch (final JSONException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Failures are only logged.
				Log.d("error: " + error, "error: " + error);
			}
		}) {
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> params = new HashMap<>();
				params.put("cat_id", "1");
				Log.d("params: " + params, "params: " + params);
				return params;
			}
		};
		// Runs asynchronously on the shared queue.
		AppUtility.requestQueue(Echo.this).add(stringRequest);
	}

	// Spreads the loaded native ads evenly through the online background list
	private void insertAdsInMenuItems2() {
		// Without ads the list is left as is, which also avoids dividing by zero below.
		if (mNativeAds2.size() <= 0) {
			return;
		}

		// The + 1 leaves room for the ad itself, so each run holds the integer share of menu
		// items.
		int offset = (mRecyclerViewItems02.size() / mNativeAds2.size()) + 1;
		int index = 0;
		for (NativeAd ad : mNativeAds2) {
			System.out.println("mRecyclerViewItems02 size" + mRecyclerViewItems02.size());
			mRecyclerViewItems02.add(index, ad);
			System.out.println("mRecyclerViewItems2212 size" + mRecyclerViewItems02.size());
			index = index + offset;
		}
	}

	/**
	 * Loads ads one at a time, chaining through callbacks: each success or failure starts the next
	 * attempt with the count raised by one. Once the count reaches NUMBER_OF_ADS2 it inserts
	 * whatever was gathered, so four attempts that all fail still end in insertAdsInMenuItems2,
	 * which then changes nothing.
	 */
	private void loadNativeAd2(final int adLoadCount2) {

		// Stop condition for the chain; reaching it is the only path that mixes the gathered ads
		// into the list.
		if (adLoadCount2 >= NUMBER_OF_ADS2) {
			insertAdsInMenuItems2();
			return;
		}

		// A new loader is built for every attempt, each asking for a single ad of either native
		// format.
		AdLoader adLoader2 = new AdLoader.Builder(this, getString(R.string.nativeid))
				.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {

									 public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
										 // The ad is stored before the next attempt starts, so the
										 // ads keep their arrival order.
										 mNativeAds2.add(appInstallAd);
										 loadNativeAd2(adLoadCount2 + 1);
									 }
								 }
				)
				.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
					@Override
					public void onContentAdLoaded(NativeContentAd contentAd) {
						mNativeAds2.add(contentAd);
						loadNativeAd2(adLoadCount2 + 1);
					}
				})
				.withAdListener(new AdListener() {
					@Override
					public void onAdFailedToLoad(int errorCode) {
						// A failure still counts as an attempt, so the chain always moves toward
						// its stop condition.
						Log.e("BgsublistActivity1", "The previous native ad failed to load. Attempting to"
								+ " load another.");
						loadNativeAd2(adLoadCount2 + 1);
					}
				})
				.build();
		adLoader2.loadAd(new AdRequest.Builder().build());
	}

	private void loadNativeAd2() {
		// Starts the chain from zero attempts.
		loadNativeAd2(0);
	}

	/**
	 * Clears mRecyclerViewItems02 and mNativeAds2 first, so each call replaces the earlier
	 * results, then fetches and parses the same subcategory list. After parsing it starts the
	 * native ad chain, which later spreads the ads through the list. For example 37 entries give
	 * count_ads2 = 37 / 10 = 3.
	 */
	public void getbg_catNamesonline2() {
		// Clearing before the request means the list is empty until the response arrives.
		mRecyclerViewItems02.clear();
		mNativeAds2.clear();
		bg_subcat = new ArrayList<>();

		StringRequest stringRequest1 = new StringRequest(Request.Method.POST, "https://photo-app.example/webservice/get_subcategories.php",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {

						try {
							JSONObject jsonObj = new JSONObject(response);

							JSONArray member = jsonObj.getJSONArray("sub_category");
							strBgArr = new String[member.length()];
							subBgCat_Array = new int[member.length()];
							subBgCat_Names = new String[member.length()];
							for (int i = 0; i < member.length(); i++) {
								JSONObject jo = member.getJSONObject(i);
								Log.d("contacts " + member.getJSONObject(i), "I: " + i);
								final MenuItem newItemObject = new MenuItem(jo.getInt("id"), jo.getString("name"), jo.getString("subcat_image"), jo.getString("subcat_image"));
								mRecyclerViewItems02.add(newItemObject);
								displayid = 0;
								displayid++;
								sublist = i;
							}
							// Taken before any ads are inserted, so it counts menu items only.
							itemcount2 = mRecyclerViewItems02.size();
							count_ads2 = itemcount2 / NUMBER_OF_stickers_cat;
							Log.d("count_ads2: " + count_ads2, "count_ads2: " + count_ads2);
							// Started only after a parse with no exception, so a bad response
							// loads no ads into this list.
							loadNativeAd2();

						} catch (final JSONException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// A failed request leaves the list empty after the clears above.
				Log.d("error: " + error, "error: " + error);
			}
		}) {
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> params = new HashMap<>();
				params.put("cat_id", "1");
				Log.d("params: " + params, "params: " + params);
				return params;
			}
		};
		AppUtility.requestQueue(Echo.this).add(stringRequest1);
	}


	/**
	 * Sets every slot of all twelve frames to the same Const.bmp_view, then lowers the alpha of
	 * selected slots on a 0 to 255 scale. In frame one the copies fade from 210 to 167, 127 and
	 * 100, so each repeat is fainter than the last. Slots that are not listed stay fully opaque.
	 * It must run again whenever Const.bmp_view is replaced, because the views keep the bitmap
	 * they were given.
	 */
	public static void setimagebitmap() {
		imagef1_1.setImageBitmap(Const.bmp_view);
		imagef1_2.setImageBitmap(Const.bmp_view);
		imagef1_3.setImageBitmap(Const.bmp_view);
		imagef1_4.setImageBitmap(Const.bmp_view);
		imagef1_5.setImageBitmap(Const.bmp_view);
		imagef1_6.setImageBitmap(Const.bmp_view);
		imagef2_1.setImageBitmap(Const.bmp_view);
		imagef2_2.setImageBitmap(Const.bmp_view);
		imagef2_3.setImageBitmap(Const.bmp_view);
		imagef2_4.setImageBitmap(Const.bmp_view);
		imagef2_5.setImageBitmap(Const.bmp_view);
		imagef2_6.setImageBitmap(Const.bmp_view);
		imagef3_1.setImageBitmap(Const.bmp_view);
		imagef3_2.setImageBitmap(Const.bmp_view);
		imagef3_3.setImageBitmap(Const.bmp_view);
		imagef3_4.setImageBitmap(Const.bmp_view);
		imagef3_5.setImageBitmap(Const.bmp_view);
		imagef4_1.setImageBitmap(Const.bmp_view);
		imagef4_2.setImageBitmap(Const.bmp_view);
		imagef4_3.setImageBitmap(Const.bmp_view);
		imagef4_4.setImageBitmap(Const.bmp_view);
		imagef4_5.setImageBitmap(Const.bmp_view);
		imagef5_1.setImageBitmap(Const.bmp_view);
		imagef5_2.setImageBitmap(Const.bmp_view);
		imagef5_3.setImageBitmap(Const.bmp_view);
		imagef5_4.setImageBitmap(Const.bmp_view);
		imagef5_5.setImageBitmap(Const.bmp_view);
		imagef5_6.setImageBitmap(Const.bmp_view);
		imagef5_7.setImageBitmap(Const.bmp_view);
		imagef5_8.setImageBitmap(Const.bmp_view);
		imagef5_9.setImageBitmap(Const.bmp_view);
		imagef5_9.setImageBitmap(Const.bmp_view);
		imagef6_1.setImageBitmap(Const.bmp_view);
		imagef6_2.setImageBitmap(Const.bmp_view);
		imagef6_3.setImageBitmap(Const.bmp_view);
		imagef7_1.setImageBitmap(Const.bmp_view);
		imagef7_2.setImageBitmap(Const.bmp_view);
		imagef7_3.setImageBitmap(Const.bmp_view);
		imagef8_1.setImageBitmap(Const.bmp_view);
		imagef8_2.setImageBitmap(Const.bmp_view);
		imagef8_3.setImageBitmap(Const.bmp_view);
		imagef8_4.setImageBitmap(Const.bmp_view);
		imagef8_5.setImageBitmap(Const.bmp_view);
		imagef8_6.setImageBitmap(Const.bmp_view);
		imagef8_7.setImageBitmap(Const.bmp_view);
		imagef8_8.setImageBitmap(Const.bmp_view);
		imagef8_9.setImageBitmap(Const.bmp_view);
		imagef8_9.setImageBitmap(Const.bmp_view);
		imagef9_1.setImageBitmap(Const.bmp_view);
		imagef9_2.setImageBitmap(Const.bmp_view);
		imagef9_3.setImageBitmap(Const.bmp_view);
		imagef9_4.setImageBitmap(Const.bmp_view);
		imagef9_5.setImageBitmap(Const.bmp_view);
		imagef9_6.setImageBitmap(Const.bmp_view);
		imagef10_1.setImageBitmap(Const.bmp_view);
		imagef10_2.setImageBitmap(Const.bmp_view);
		imagef10_3.setImageBitmap(Const.bmp_view);
		imagef10_4.setImageBitmap(Const.bmp_view);
		imagef10_5.setImageBitmap(Const.bmp_view);
		imagef10_6.setImageBitmap(Const.bmp_view);
		imagef11_1.setImageBitmap(Const.bmp_view);
		imagef11_2.setImageBitmap(Const.bmp_view);
		imagef11_3.setImageBitmap(Const.bmp_view);
		imagef11_4.setImageBitmap(Const.bmp_view);
		imagef11_5.setImageBitmap(Const.bmp_view);
		imagef11_6.setImageBitmap(Const.bmp_view);
		imagef11_7.setImageBitmap(Const.bmp_view);
		imagef11_8.setImageBitmap(Const.bmp_view);
		imagef11_9.setImageBitmap(Const.bmp_view);
		imagef12_1.setImageBitmap(Const.bmp_view);
		imagef12_2.setImageBitmap(Const.bmp_view);
		imagef12_3.setImageBitmap(Const.bmp_view);
		imagef12_4.setImageBitmap(Const.bmp_view);
		imagef12_5.setImageBitmap(Const.bmp_view);
		imagef12_6.setImageBitmap(Const.bmp_view);
		imagef12_7.setImageBitmap(Const.bmp_view);
		imagef12_8.setImageBitmap(Const.bmp_view);
		imagef12_9.setImageBitmap(Const.bmp_view);
		// The alpha values are fixed, so calling this again applies the same levels rather than
		// fading further.
		imagef1_3.setAlpha(210);
		imagef1_4.setAlpha(167);
		imagef1_5.setAlpha(127);
		imagef1_6.setAlpha(100);
		imagef2_3.setAlpha(210);
		imagef2_4.setAlpha(167);
		imagef2_5.setAlpha(127);
		imagef2_6.setAlpha(127);
		imagef3_3.setAlpha(210);
		imagef3_4.setAlpha(127);
		imagef3_5.setAlpha(100);
		imagef4_3.setAlpha(210);
		imagef4_4.setAlpha(127);
		imagef4_5.setAlpha(100);
		imagef5_1.setAlpha(127);
		imagef5_2.setAlpha(180);
		imagef5_3.setAlpha(180);
		imagef5_4.setAlpha(210);
		imagef5_5.setAlpha(210);
		imagef8_4.setAlpha(220);
		imagef8_5.setAlpha(220);
		imagef8_6.setAlpha(180);
		imagef8_7.setAlpha(180);
		imagef8_8.setAlpha(127);
		imagef8_9.setAlpha(127);
	}

	/**
	 * Uses INVISIBLE, not GONE, so the hidden frames keep their layout space and the layout does
	 * not shift when a frame is swapped.
	 */
	public void FrameVisibilityGone() {
		First_Frame.setVisibility(View.INVISIBLE);
		Second_Frame.setVisibility(View.INVISIBLE);
		Third_Frame.setVisibility(View.INVISIBLE);
		Four_Frame.setVisibility(View.INVISIBLE);
		Five_Frame.setVisibility(View.INVISIBLE);
		Six_Frame.setVisibility(View.INVISIBLE);
		Seven_Frame.setVisibility(View.INVISIBLE);
		Eight_Frame.setVisibility(View.INVISIBLE);
		Nine_Frame.setVisibility(View.INVISIBLE);
		Ten_Frame.setVisibility(View.INVISIBLE);
		Eleven_Frame.setVisibility(View.INVISIBLE);
		Twel_Frame.setVisibility(View.INVISIBLE);
	}

	/**
	 * Returns a new bitmap mirrored left to right; preScale(-1, 1) negates x, and createBitmap
	 * applies the matrix without filtering. The source is left as it was.
	 */
	public Bitmap flip(Bitmap src) {
		Matrix m = new Matrix();
		m.preScale(-1, 1);
		Bitmap dst = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, false);
		// Density is set to the default of 160 dpi on the result.
		dst.setDensity(DisplayMetrics.DENSITY_DEFAULT);
		return dst;
	}

	/**
	 * Same as flip but mirrors top to bottom with preScale(1, -1).
	 */
	public Bitmap flip2(Bitmap src) {
		Matrix m = new Matrix();
		m.preScale(1, -1);
		Bitmap dst = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, false);
		dst.setDensity(DisplayMetrics.DENSITY_DEFAULT);
		return dst;
	}

	// Save Screen
	public Bitmap getScreenShot1() {
		// Enabling the cache lets the width and height of main's current rendering be read; main
		// must already be laid out with a size above zero.
		main.setDrawingCacheEnabled(true);
		Bitmap bitmap = Bitmap.createBitmap(main.getDrawingCache());
		main.setDrawingCacheEnabled(false);
		// A fresh ARGB_8888 bitmap of the same size gives an alpha channel, so transparent areas
		// of main stay transparent.
		Bitmap offscreenBitmap = Bitmap.createBitmap(
				bitmap.getWidth(),
				bitmap.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(offscreenBitmap);
		// main is drawn straight into the new bitmap, so the result does not depend on the cache,
		// which was just disabled.
		main.draw(canvas);

		return offscreenBitmap;
	}

	// New Frame
	public void OnClickFrames(View view) {
		FrameVisibilityGone();
		switch (view.getId()) {
			// Each case clears the highlight on all other thumbnails, so exactly one stays marked.
			case R.id.frame1:
				findViewById(R.id.frame9).setBackgroundResource(0);
				findViewById(R.id.frame8).setBackgroundResource(0);
				findViewById(R.id.frame7).setBackgroundResource(0);
				findViewById(R.id.frame6).setBackgroundResource(0);
				findViewById(R.id.frame5).setBackgroundResource(0);
				findViewById(R.id.frame4).setBackgroundResource(0);
				findViewById(R.id.frame3).setBackgroundResource(0);
				findViewById(R.id.frame2).setBackgroundResource(0);
				findViewById(R.id.frame1).setBackgroundResource(R.drawable.bgstickers1);
				findViewById(R.id.frame10).setBackgroundResource(0);
				findViewById(R.id.frame11).setBackgroundResource(0);
				findViewById(R.id.frame12).setBackgroundResource(0);
				relativeLayout = First_Frame;
				break;
			case R.id.frame2:
				findViewById(R.id.frame9).setBackgroundResource(0);
				findViewById(R.id.frame8).setBackgroundResource(0);
				findViewById(R.id.frame7).setBackgroundResource(0);
				findViewById(R.id.frame6).setBackgroundResource(0);
				findViewById(R.id.frame5).setBackgroundResource(0);
				findViewById(R.id.frame4).setBackgroundResource(0);
				findViewById(R.id.frame3).setBackgroundResource(0);
				findViewById(R.id.frame2).setBackgroundResource(R.drawable.bgstickers1);
				findViewById(R.id.frame1).setBackgroundResource(0);
				findViewById(R.id.frame10).setBackgroundResource(0);
				findViewById(R.id.frame11).setBackgroundResource(0);
				findViewById(R.id.frame12).setBackgroundResource(0);
				relativeLayout = Second_Frame;
				break;
			case R.id.frame3:
				findViewById(R.id.frame9).setBackgroundResource(0);
				findViewById(R.id.frame8).setBackgroundResource(0);
				findViewById(R.id.frame7).setBackgroundResource(0);
				findViewById(R.id.frame6).setBackgroundResource(0);
				findViewById(R.id.frame5).setBackgroundResource(0);
				findViewById(R.id.frame4).setBackgroundResource(0);
				findViewById(R.id.frame3).setBackgroundResource(R.drawable.bgstickers1);
				findViewById(R.id.frame2).setBackgroundResource(0);
				findViewById(R.id.frame1).setBackgroundResource(0);
				findViewById(R.id.frame10).setBackgroundResource(0);
				findViewById(R.id.frame11).setBackgroundResource(0);
				findViewById(R.id.frame12).setBackgroundResource(0);
				relativeLayout = Third_Frame;
				break;
			case R.id.frame4:
				findViewById(R.id.frame9).setBackgroundResource(0);
				findViewById(R.id.frame8).setBackgroundResource(0);
				findViewById(R.id.frame7).setBackgroundResource(0);
				findViewById(R.id.frame6).setBackgroundResource(0);
				findViewById(R.id.frame5).setBackgroundResource(0);
				findViewById(R.id.frame4).setBackgroundResource(R.drawable.bgstickers1);
				findViewById(R.id.frame3).setBackgroundResource(0);
				findViewById(R.id.frame2).setBackgroundResource(0);
				findViewById(R.id.frame1).setBackgroundResource(0);
				findViewById(R.id.frame10).setBackgroundResource(0);
				findViewById(R.id.frame11).setBackgroundResource(0);
				findViewById(R.id.frame12).setBackgroundResource(0);
				relativeLayout = Four_Frame;
				break;
			case R.id.frame5:
				findViewById(R.id.frame9).setBackgroundResource(0);
				findViewById(R.id.frame8).setBackgroundResource(0);
				findViewById(R.id.frame7).setBackgroundResource(0);
				findViewById(R.id.frame6).setBackgroundResource(0);
				findViewById(R.id.frame5).setBackgroundResource(R.drawable.bgstickers1);
				findViewById(R.id.frame4).setBackgroundResource(0);
				findViewById(R.id.frame3).setBackgroundResource(0);
				findViewById(R.id.frame2).setBackgroundResource(0);
				findViewById(R.id.frame1).setBackgroundResource(0);
				findViewById(R.id.frame10).setBackgroundResource(0);
				findViewById(R.id.frame11).setBackgroundResource(0);
				findViewById(R.id.frame12).setBackgroundResource(0);
				relativeLayout = Five_Frame;
				break;
			case R.id.frame6:
				findViewById(R.id.frame9).setBackgroundResource(0);
				findViewById(R.id.frame8).setBackgroundResource(0);
				findViewById(R.id.frame7).setBackgroundResource(0);
				findViewById(R.id.frame6).setBackgroundResource(R.drawable.bgstickers1);
				findViewById(R.id.frame5).setBackgroundResource(0);
				findViewById(R.id.frame4).setBackgroundResource(0);
				findViewById(R.id.frame3).setBackgroundResource(0);
				findViewById(R.id.frame2).setBackgroundResource(0);
				findViewById(R.id.frame1).setBackgroundResource(0);
				findViewById(R.id.frame10).setBackgroundResource(0);
				findViewById(R.id.frame11).setBackgroundResource(0);
				findViewById(R.id.frame12).setBackgroundResource(0);
				relativeLayout = Six_Frame;
				break;
			case R.id.frame7:
				findViewById(R.id.frame9).setBackgroundResource(0);
				findViewById(R.id.frame8).setBackgroundResource(0);
				findViewById(R.id.frame7).setBackgroundResource(R.drawable.bgstickers1);
				findViewById(R.id.frame6).setBackgroundResource(0);
				findViewById(R.id.frame5).setBackgroundResource(0);
				findViewById(R.id.frame4).setBackgroundResource(0);
				findViewById(R.id.frame3).setBackgroundResource(0);
				findViewById(R.id.frame2).setBackgroundResource(0);
				findViewById(R.id.frame1).setBackgroundResource(0);
				findViewById(R.id.frame10).setBackgroundResource(0);
				findViewById(R.id.frame11).setBackgroundResource(0);
				findViewById(R.id.frame12).setBackgroundResource(0);
				relativeLayout = Seven_Frame;
				break;
			case R.id.frame8:
				findViewById(R.id.frame9).setBackgroundResource(0);
				findViewById(R.id.frame8).setBackgroundResource(R.drawable.bgstickers1);
				findViewById(R.id.frame7).setBackgroundResource(0);
				findViewById(R.id.frame6).setBackgroundResource(0);
				findViewById(R.id.frame5).setBackgroundResource(0);
				findViewById(R.id.frame4).setBackgroundResource(0);
				findViewById(R.id.frame3).setBackgroundResource(0);
				findViewById(R.id.frame2).setBackgroundResource(0);
				findViewById(R.id.frame1).setBackgroundResource(0);
				findViewById(R.id.frame10).setBackgroundResource(0);
				findViewById(R.id.frame11).setBackgroundResource(0);
				findViewById(R.id.frame12).setBackgroundResource(0);
				relativeLayout = Eight_Frame;
				break;
			case R.id.frame9:
				findViewById(R.id.frame9).setBackgroundResource(R.drawable.bgstickers1);
				findViewById(R.id.frame8).setBackgroundResource(0);
				findViewById(R.id.frame7).setBackgroundResource(0);
				findViewById(R.id.frame6).setBackgroundResource(0);
				findViewById(R.id.frame5).setBackgroundResource(0);
				findViewById(R.id.frame4).setBackgroundResource(0);
				findViewById(R.id.frame3).setBackgroundResource(0);
				findViewById(R.id.frame2).setBackgroundResource(0);
				findViewById(R.id.frame1).setBackgroundResource(0);
				findViewById(R.id.frame10).setBackgroundResource(0);
				findViewById(R.id.frame11).setBackgroundResource(0);
				findViewById(R.id.frame12).setBackgroundResource(0);
				relativeLayout = Nine_Frame;
				break;
			case R.id.frame10:
				findViewById(R.id.frame9).setBackgroundResource(0);
				findViewById(R.id.frame8).setBackgroundResource(0);
				findViewById(R.id.frame7).setBackgroundResource(0);
				findViewById(R.id.frame6).setBackgroundResource(0);
				findViewById(R.id.frame5).setBackgroundResource(0);
				findViewById(R.id.frame4).setBackgroundResource(0);
				findViewById(R.id.frame3).setBackgroundResource(0);
				findViewById(R.id.frame2).setBackgroundResource(0);
				findViewById(R.id.frame1).setBackgroundResource(0);
				findViewById(R.id.frame10).setBackgroundResource(R.drawable.bgstickers1);
				findViewById(R.id.frame11).setBackgroundResource(0);
				findViewById(R.id.frame12).setBackgroundResource(0);
				relativeLayout = Ten_Frame;
				break;
			case R.id.frame11:
				findViewById(R.id.frame9).setBackgroundResource(0);
				findViewById(R.id.frame8).setBackgroundResource(0);
				findViewById(R.id.frame7).setBackgroundResource(0);
				findViewById(R.id.frame6).setBackgroundResource(0);
				findViewById(R.id.frame5).setBackgroundResource(0);
				findViewById(R.id.frame4).setBackgroundResource(0);
				findViewById(R.id.frame3).setBackgroundResource(0);
				findViewById(R.id.frame2).setBackgroundResource(0);
				findViewById(R.id.frame1).setBackgroundResource(0);
				findViewById(R.id.frame10).setBackgroundResource(0);
				findViewById(R.id.frame11).setBackgroundResource(R.drawable.bgstickers1);
				findViewById(R.id.frame12).setBackgroundResource(0);
				relativeLayout = Eleven_Frame;
				break;
			case R.id.frame12:
				findViewById(R.id.frame9).setBackgroundResource(0);
				findViewById(R.id.frame8).setBackgroundResource(0);
				findViewById(R.id.frame7).setBackgroundResource(0);
				findViewById(R.id.frame6).setBackgroundResource(0);
				findViewById(R.id.frame5).setBackgroundResource(0);
				findViewById(R.id.frame4).setBackgroundResource(0);
				findViewById(R.id.frame3).setBackgroundResource(0);
				findViewById(R.id.frame2).setBackgroundResource(0);
				findViewById(R.id.frame1).setBackgroundResource(0);
				findViewById(R.id.frame10).setBackgroundResource(0);
				findViewById(R.id.frame11).setBackgroundResource(0);
				findViewById(R.id.frame12).setBackgroundResource(R.drawable.bgstickers1);
				relativeLayout = Twel_Frame;
				break;
			// Any other id leaves relativeLayout as it was, so the frame stored by the previous
			// call is shown again.
			default:
				break;
		}
		// Since FrameVisibilityGone ran first, this is the only visible frame afterwards.
		relativeLayout.setVisibility(View.VISIBLE);
	}

	//new buttons
	public void OnClickbuttns(View view) {
		switch (view.getId()) {
			case R.id.save:
				// Saves the current picture first, then the screenshot of main becomes the new
				// shared bitmap; the slots keep showing the old bitmap until setimagebitmap runs
				// again.
				imgsave();
				Const.bmp_view = getScreenShot1();
				break;
			case R.id.bgcolor:
				colorclick = true;
			{
				// The picker opens at Const.tcolor, not at the last applied ColorAh1.
				int defaultColor = Const.tcolor;
				// onCancel does nothing, so a cancelled pick leaves the background as it was.
				AmbilWarnaDialog dialog = new AmbilWarnaDialog(Echo.this, defaultColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
					@Override
					public void onCancel(AmbilWarnaDialog dialog) {

					}

					@Override
					public void onOk(AmbilWarnaDialog dialog, int color) {
						{
							// The color is stored in the static field first, then applied as the
							// background view's color behind the decoded image.
							ColorAh1 = color;
							mBenzDag_fr = BitmapFactory.decodeResource(getResources(), R.drawable.transclr);
							background.setImageBitmap(mBenzDag_fr);
							background.setBackgroundColor(ColorAh1);
						}
					}
				});
				dialog.show();
			}
			break;
			case R.id.bgs:
				// Background strip toggle: the frame strip is always hidden and the background
				// strip flips between shown and hidden.
				framescroll.setVisibility(View.GONE);
				if (bglayout.getVisibility() == View.VISIBLE) {
					bglayout.setVisibility(View.GONE);
				} else {
					bglayout.setVisibility(View.VISIBLE);
				}
				break;
			case R.id.mirror:
				// Frame strip toggle: the background strip is always hidden, and the mirror
				// button's highlight follows whether the frame strip is open.
				bglayout.setVisibility(View.GONE);
				if (framescroll.getVisibility() == View.VISIBLE) {
					findViewById(R.id.mirror).setBackgroundResource(0);
					framescroll.setVisibility(View.GONE);

				} else {
					findViewById(R.id.mirror).setBackgroundResource(R.drawable.bgstickers1);
					framescroll.setVisibility(View.VISIBLE);
				}
				break;
			case R.id.flip:
				// Each tap mirrors the shared bitmap again, so two taps bring back the original
				// orientation; setimagebitmap pushes the new bitmap into every slot.
				Const.bmp_view = flip(Const.bmp_view);
				setimagebitmap();
				break;
			case R.id.erase:
				// Const.cutok is set to 1 before EraseActivity starts.
				Const.cutok = 1;
				Intent intent = new Intent(this, EraseActivity.class);
				startActivity(intent);
				break;
			case R.id.cat1:
				// Centers the tapped category: with left 400, width 100 and a strip 720 wide,
				// scrollX = 400 - 360 + 50 = 90, so the item's center at 450 ends up at 450 - 90 =
				// 360, the strip's middle.
				scrollX = (cat1.getLeft() - (bglayout.getWidth() / 2) + (cat1.getWidth() / 2));
				bglayout.smoothScrollTo(scrollX, 0);
				// Categories 1, 3, 5 and 7 wait for the interstitial: if one is loaded it is shown
				// and the category screen opens in onAdClosed, otherwise the screen opens at once.
				// Categories 2, 4, 6 and 8 always open at once.
				if (mInterstitialAd.isLoaded()) {
					displayInterstitial();
					// The listener is set right after show(); only onAdClosed acts, the other
					// callbacks just log.
					mInterstitialAd.setAdListener(new AdListener() {

						public void onAdLoaded() {
							// Code to be executed when an ad finishes loading.
							Log.i("Ads", "onAdLoaded");
						}

						@Override
						public void onAdFailedToLoad(int errorCode) {
							// Code to be executed when an ad request fails.
							Log.i("Ads", "onAdFailedToLoad");
						}

						@Override
						public void onAdOpened() {
							// Code to be executed when the ad is displayed.
							Log.i("Ads", "onAdOpened");
						}

						@Override
						public void onAdLeftApplication() {
							// Code to be executed when the user has left the app.
							Log.i("Ads", "onAdLeftApplication");
						}

						@Override
						public void onAdClosed() {
							// Code to be executed when the interstitial ad is closed.
							Log.i("Ads", "onAdClosed");
							// Extras: bgid is 100 for every category, bgcatId is the category's
							// index in bglist (0 here) and bgcatname its label.
							Intent intent = new Intent(context, echoinneroffbgActivity.class);
							intent.putExtra("bgid", 100);
							intent.putExtra("bgcatId", 0);
							intent.putExtra("bgcatname", "Waterfall");
							startActivity(intent);
							// A new interstitial load starts after each close, so the next gated
							// tap can show an ad again.
							loadIntAdd();
						}
					});
				} else {
					Intent intent1 = new Intent(context, echoinneroffbgActivity.class);
					intent1.putExtra("bgid", 100);
					intent1.putExtra("bgcatId", 0);
					intent1.putExtra("bgcatname", "Waterfall");
					startActivity(intent1);
				}
				break;
			case R.id.cat2:
				scrollX = (cat2.getLeft() - (bglayout.getWidth() / 2) + (cat2.getWidth() / 2));
				bglayout.smoothScrollTo(scrollX, 0);
				// Category 2 passes index 1; like the other even categories it never waits for an
				// ad.
				Intent intent2 = new Intent(context, echoinneroffbgActivity.class);
				intent2.putExtra("bgid", 100);
				intent2.putExtra("bgcatId", 1);
				intent2.putExtra("bgcatname", "Horse");
				startActivity(intent2);
				break;
			case R.id.cat3:
				scrollX = (cat3.getLeft() - (bglayout.getWidth() / 2) + (cat3.getWidth() / 2));
				bglayout.smoothScrollTo(scrollX, 0);
				if (mInterstitialAd.isLoaded()) {
					displayInterstitial();
					mInterstitialAd.setAdListener(new AdListener() {

						public void onAdLoaded() {
							// Code to be executed when an ad finishes loading.
							Log.i("Ads", "onAdLoaded");
						}

						@Override
						public void onAdFailedToLoad(int errorCode) {
							// Code to be executed when an ad request fails.
							Log.i("Ads", "onAdFailedToLoad");
						}

						@Override
						public void onAdOpened() {
							// Code to be executed when the ad is displayed.
							Log.i("Ads", "onAdOpened");
						}

						@Override
						public void onAdLeftApplication() {
							// Code to be executed when the user has left the app.
							Log.i("Ads", "onAdLeftApplication");
						}

						@Override
						public void onAdClosed() {
							// Code to be executed when the interstitial ad is closed.
							Log.i("Ads", "onAdClosed");
							Intent intent = new Intent(context, echoinneroffbgActivity.class);
							intent.putExtra("bgid", 100);
							// Category 3 passes index 2 with the label Love.
							intent.putExtra("bgcatId", 2);
							intent.putExtra("bgcatname", "Love");
							startActivity(intent);
							loadIntAdd();
						}
					});
				} else {
					Intent intent3 = new Intent(context, echoinneroffbgActivity.class);
					intent3.putExtra("bgid", 100);
					intent3.putExtra("bgcatId", 2);
					intent3.putExtra("bgcatname", "Love");
					startActivity(intent3);
				}
				break;
			case R.id.cat4:
				scrollX = (cat4.getLeft() - (bglayout.getWidth() / 2) + (cat4.getWidth() / 2));
				bglayout.smoothScrollTo(scrollX, 0);
				Intent intent4 = new Intent(context, echoinneroffbgActivity.class);
				intent4.putExtra("bgid", 100);
				intent4.putExtra("bgcatId", 3);
				intent4.putExtra("bgcatname", "Miss You");
				startActivity(intent4);
				break;
			case R.id.cat5:
				scrollX = (cat5.getLeft() - (bglayout.getWidth() / 2) + (cat5.getWidth() / 2));
				bglayout.smoothScrollTo(scrollX, 0);
				if (mInterstitialAd.isLoaded()) {
					displayInterstitial();
					mInterstitialAd.setAdListener(new AdListener() {

						public void onAdLoaded() {
							// Code to be executed when an ad finishes loading.
							Log.i("Ads", "onAdLoaded");
						}

						@Override
						public void onAdFailedToLoad(int errorCode) {
							// Code to be executed when an ad request fails.
							Log.i("Ads", "onAdFailedToLoad");
						}

						@Override
						public void onAdOpened() {
							// Code to be executed when the ad is displayed.
							Log.i("Ads", "onAdOpened");
						}

						@Override
						public void onAdLeftApplication() {
							// Code to be executed when the user has left the app.
							Log.i("Ads", "onAdLeftApplication");
						}

						@Override
						public void onAdClosed() {
							// Code to be executed when the interstitial ad is closed.
							Log.i("Ads", "onAdClosed");
							Intent intent = new Intent(context, echoinneroffbgActivity.class);
							intent.putExtra("bgid", 100);
							// Category 5 passes index 4 with the label Nature.
							intent.putExtra("bgcatId", 4);
							intent.putExtra("bgcatname", "Nature");
							startActivity(intent);
							loadIntAdd();
						}
					});
				} else {
					Intent intent5 = new Intent(context, echoinneroffbgActivity.class);
					intent5.putExtra("bgid", 100);
					intent5.putExtra("bgcatId", 4);
					intent5.putExtra("bgcatname", "Nature");
					startActivity(intent5);
				}
				break;
			case R.id.cat6:
				scrollX = (cat6.getLeft() - (bglayout.getWidth() / 2) + (cat6.getWidth() / 2));
				bglayout.smoothScrollTo(scrollX, 0);
				Intent intent6 = new Intent(context, echoinneroffbgActivity.class);
				intent6.putExtra("bgid", 100);
				intent6.putExtra("bgcatId", 5);
				intent6.putExtra("bgcatname", "Sunset");
				startActivity(intent6);
				break;
			case R.id.cat7:
				scrollX = (cat7.getLeft() - (bglayout.getWidth() / 2) + (cat7.getWidth() / 2));
				bglayout.smoothScrollTo(scrollX, 0);
				if (mInterstitialAd.isLoaded()) {
					displayInterstitial();
					mInterstitialAd.setAdListener(new AdListener() {

						public void onAdLoaded() {
							// Code to be executed when an ad finishes loading.
							Log.i("Ads", "onAdLoaded");
						}

						@Override
						public void onAdFailedToLoad(int errorCode) {
							// Code to be executed when an ad request fails.
							Log.i("Ads", "onAdFailedToLoad");
						}

						@Override
						public void onAdOpened() {
							// Code to be executed when the ad is displayed.
							Log.i("Ads", "onAdOpened");
						}

						@Override
						public void onAdLeftApplication() {
							// Code to be executed when the user has left the app.
							Log.i("Ads", "onAdLeftApplication");
						}

						@Override
						public void onAdClosed() {
							// Code to be executed when the interstitial ad is closed.
							Log.i("Ads", "onAdClosed");
							Intent intent = new Intent(context, echoinneroffbgActivity.class);
							intent.putExtra("bgid", 100);
							// Category 7 passes index 6 with the label Wild Animal.
							intent.putExtra("bgcatId", 6);
							intent.putExtra("bgcatname", "Wild Animal");
							startActivity(intent);
							loadIntAdd();
						}
					});
				} else {
					Intent intent7 = new Intent(context, echoinneroffbgActivity.class);
					intent7.putExtra("bgid", 100);
					intent7.putExtra("bgcatId", 6);
					intent7.putExtra("bgcatname", "Wild Animal");
					startActivity(intent7);
				}
				break;
			case R.id.cat8:
				scrollX = (cat8.getLeft() - (bglayout.getWidth() / 2) + (cat8.getWidth() / 2));
				bglayout.smoothScrollTo(scrollX, 0);
				Intent intent8 = new Intent(context, echoinneroffbgActivity.class);
				intent8.putExtra("bgid", 100);
				// Category 8 passes index 7, the last entry of bglist.
				intent8.putExtra("bgcatId", 7);
				intent8.putExtra("bgcatname", "Garden");
				startActivity(intent8);
				break;
			default:
				break;
		}
	}

	/**
	 * Applies a color through the same steps as the picker's onOk: store it in ColorAh1, set the
	 * decoded image on background, then set the color behind it.
	 */
	private void changeBackgroundColor(int color) {
		Echo.ColorAh1 = color;
		mBenzDag_fr = BitmapFactory.decodeResource(getResources(), R.drawable.transclr);
		background.setImageBitmap(mBenzDag_fr);
		background.setBackgroundColor(Echo.ColorAh1);
	}

	/**
	 * Builds a new request and starts another interstitial load; the ads SDK reports the result to
	 * whatever listener is set at that time.
	 */
	private void loadIntAdd() {
		adRequest = new AdRequest.Builder()
				.build();

		mInterstitialAd.loadAd(adRequest);
		Log.d("appp load", "loading 1");
	}

	/**
	 * Shows the interstitial when it is ready; otherwise starts a load only when none is running
	 * and none has finished, so repeated calls do not pile up requests.
	 */
	public void displayInterstitial() {
		if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();

		} else {
			if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
				adRequest = new AdRequest.Builder()
						.build();
				mInterstitialAd.loadAd(adRequest);
			}
		}
	}


	//offline backgrounds
	private void offlinebgs() {
		// Builds a new full-screen dialog on each call; its window background is transparent, so
		// only the layout's own drawing shows.
		mBgName_online = new Dialog(this, R.style.dialog_style);
		mBgName_online.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mBgName_online.setContentView(R.layout.echobgoffline);
		mBgName_online.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		mBgName_online.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Back or a tap outside closes it, as does the back image wired below.
		mBgName_online.setCancelable(true);
		mBgName_online.setCanceledOnTouchOutside(true);
		bgcolor = (LinearLayout) mBgName_online.findViewById(R.id.bgcolor);
		// Const.bgonline is set to 1 whenever this dialog is built.
		Const.bgonline = 1;
		adds1 = (FrameLayout) mBgName_online.findViewById(R.id.adds1);
		m_Recycler2 = (RecyclerView) mBgName_online.findViewById(R.id.recycler_view);
		online_Recycler = (RecyclerView) mBgName_online.findViewById(R.id.recycler_view1);
		txtTitle = (TextView) mBgName_online.findViewById(R.id.txtTitle);
		txtTitle.setText("Backgrounds");
		mBgName_online.findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mBgName_online.dismiss();
			}
		});

		System.out.println("offline bgs");

		// Five-column vertical grid; a fixed size and no item animator skip layout passes and
		// change animations when items update.
		m_Recycler2.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
		m_Recycler2.setHasFixedSize(true);
		m_Recycler2.setItemAnimator(null);
		// The adapter reads moflineItems directly, so loadImages must have run first for the eight
		// entries to show.
		newInnerbgadapter = new echonewInnerbgMaincat(this, moflineItems);
		m_Recycler2.setAdapter(newInnerbgadapter);

		// The grid's background is cleared only when there is something to show;
		// View.setBackground needs API level 16, hence the version check.
		if (moflineItems != null) {
			if (moflineItems.size() > 0) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					m_Recycler2.setBackground(null);
				}
			}
		}

		mBgName_online.show();
	}

	/**
	 * Adapter of the offline grid, replaced on every offlinebgs call.
	 */
	private echonewInnerbgMaincat newInnerbgadapter;

	/**
	 * Asks the runtime to run pending finalizers and collect garbage; these are requests the
	 * runtime is free to ignore.
	 */
	public void freeMemory() {
		System.runFinalization();
		Runtime.getRuntime().gc();
		System.gc();
	}

	/**
	 * Writes the drawing cache of main as a JPEG at quality 100 and returns its path, or null if
	 * the folder cannot be created or the file cannot be written.
	 */
	public String imgsave() {
		main.setDrawingCacheEnabled(true);
		// The target folder is AppUtility.photodir under the external storage root, which needs
		// storage write access on the device.
		String root = Environment.getExternalStorageDirectory().getPath();
		File myDir = new File(root, AppUtility.photodir);
		// mkdirs also creates missing parent folders; if it fails the method stops before writing
		// anything.
		if (!myDir.exists()) {
			// Make it, if it doesn't exist
			boolean success = myDir.mkdirs();
			if (!success) {
				Log.d("MyCameraApp", "failed to create directory");
				return null;
			}
		}

		// The name has one-second resolution, so two saves within the same second map to the same
		// path and the later write replaces the earlier file.
		File mediaFile = new File(myDir.getPath() + File.separator + "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg");
		Log.e("PATH", mediaFile.getAbsolutePath());
		main.setDrawingCacheEnabled(true);
		// The drawing cache holds main's current rendering, which is the bitmap written below.
		mBenzBmp1 = main.getDrawingCache();
		// Try-with-resources closes the stream on both success and failure.
		try (OutputStream outputStream = new FileOutputStream(mediaFile)) {
			// Quality 100 is the highest JPEG setting; JPEG has no alpha channel, so transparent
			// areas are not kept as transparency.
			mBenzBmp1.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
			main.setDrawingCacheEnabled(false);
			outputStream.flush();
		} catch (FileNotFoundException e) {
			Log.e("GREC", e.getMessage(), e);
			return null;
		} catch (IOException e) {
			Log.e("GREC", e.getMessage(), e);
			return null;
		}
		// Reached only once the stream is flushed and closed.
		Toast.makeText(Echo.this, "Saved Successfully", Toast.LENGTH_SHORT).show();
		// Recorded only after a successful write.
		filesavepath = mediaFile.getAbsolutePath();

		// Asks the media scanner to index the new file so gallery apps can list it; a null MIME
		// type lets the scanner infer it from the .jpg extension, and the callback only logs.
		MediaScannerConnection.scanFile(context, new String[]{
						mediaFile.getAbsolutePath()}, null,
				new MediaScannerConnection.OnScanCompletedListener() {
					@Override
					public void onScanCompleted(String path, Uri uri) {
						Log.i("ExternalStorage", "Scanned " + path + ":");
						Log.i("ExternalStorage", "-> uri=" + uri);
					}
				});

		// The same path stored in filesavepath is returned to the caller.
		return mediaFile.getAbsolutePath();
	}




}
