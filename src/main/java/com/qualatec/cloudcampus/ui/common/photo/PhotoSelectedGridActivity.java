/*
 * Lets the user pick photos from the device image store, browsing them by folder. LoadTask queries
 * MediaStore off the UI thread, either for all images (newest first, also building the folder list
 * once) or for those whose path contains loadPath, then hands the result to the grid in
 * onPostExecute. Choosing a folder in the popup arrives as a "hide" event and reloads only when
 * the path changed. The finish button returns selectedPaths, the title bar's right button opens a
 * preview, and in clip or crop mode a camera shot goes to a clip or crop screen and that single
 * path is returned instead.
 */
package com.qualatec.cloudcampus.ui.common.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.qualatec.appframework.BaseApplication;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.FileUtil;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.manger.ImageLoaderHelper;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.ui.common.CropActivity;
import com.qualatec.cloudcampus.util.ScreenUtil;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PhotoSelectedGridActivity extends TitleBarActivity {
	private static final String TAG = PhotoSelectedGridActivity.class.getSimpleName();
	public static final String EXTRA_LOAD_PATH = "load_path";
	public static final String EXTRA_FOLDER_NAME = "folder_name";
	public static final String EXTRA_SELECTED_PIC_COUNT = "selected_pic_count";
	public static final String EXTRA_SELECTED_PIC = "selected_pic";
	public static final String EXTRA_CAMERA_FILE = "camera_file";
	
	public static final String EXTRA_CLIP_PIC = "clip_pic";
	public static final String EXTRA_CROP_PIC = "crop_pic";
	/**
	 * Both are read from the intent in initData; when either is true the screen picks a single
	 * image, so checkboxes and the finish button are hidden.
	 */
	boolean clipPic = false; 
	boolean cropPic = false; 
	
	private View popupView;
	private SingleLayoutListAdapter<PhotoFolder> folderAdapter;

	@Bind(R.id.gv_media_in_folder)
	GridView mPhotosGridView;
	@Bind(R.id.btn_media_finish)
	Button mFinishBtn;
	@Bind(R.id.tv_media_folder_switch)
	TextView mFolderSwitchTv;
	
	private BaseAdapter gridAdapter;
	/**
	 * Kept across recreation through onSaveInstanceState and onCreate so the REQUEST_CAMERA result
	 * can still find the shot's file.
	 */
	protected File captureFile;
	private static final String KEY_CAPTURE_FILE = "captureFile";
	private static final String KEY_HIDE = "hide";
    private static final int REQUEST_CAMERA = 202;

    private Intent activityIntent;
      
	/**
	 * An empty or null loadPath means all photos; lastLoadPath remembers the last loaded path so
	 * choosing the same folder again skips a reload.
	 */
	String loadPath;
	private String lastLoadPath;
	ArrayList<String> photoPaths;
	ArrayList<String> selectedPaths;

	private static PopupWindow folderPopup;
	private View footerBar;
	private ArrayList<PhotoFolder> photoFolders;
	private ListView folderListView;
	/**
	 * Index into photoFolders, where 0 is the "all photos" entry; read when the "hide" event
	 * arrives.
	 */
	int selectedFolderIndex;
	private String folderName;
	/**
	 * Number of pictures the caller already holds; the finish button shows 9 minus this as the
	 * remaining allowance.
	 */
	int selectedCount;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(savedInstanceState != null) {
			File path = (File) savedInstanceState.getSerializable(KEY_CAPTURE_FILE);
			if(path != null) {
				captureFile = path;
			}
		}
	}
	
	public boolean showLeftButton() {
		return true;
	}

	public boolean showRightButton() {
		return false;
	}	

	// The folder list posts "hide" on the event bus; onEventMainThread(String) receives it only
	// while the screen is registered.
	@Override
	public boolean isEventBusEnabled() {
		return true;
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// File is Serializable, so it can be stored in the bundle directly.
		outState.putSerializable(KEY_CAPTURE_FILE, captureFile);
		
	}

	@Override
	public void onTitleBarCreated() {
		setTitleText("所有照片");
		// Preview of the selection only makes sense when several photos can be picked.
		if(!clipPic && !cropPic)
			setRightText(R.string.album_pic_preview);
		else {
			mFinishBtn.setVisibility(View.GONE);
			setRightText("");
		}
	}

	@Override
	public void initViews() {
		
		super.initViews();
		footerBar = findViewById(R.id.rl_album_footer_bar);
	}

	/**
	 * Example: 3 paths selected and selectedCount 2 pass 3 and 7 to the album_sure_format string.
	 */
	final void updateFinishButton() {
		if (selectedPaths != null && selectedPaths.size() > 0) {
			mFinishBtn.setText(String.format(
					getResources().getString(R.string.album_sure_format),
					selectedPaths.size(), (9 - selectedCount)));
		} else {
			mFinishBtn.setText(getResources().getString(R.string.album_sure));
		}
	}

	@Override
	public void onLeftClick(View view) {
		setResult(Activity.RESULT_CANCELED,activityIntent);
		finish();
	}

	@Override
	public void onRightClick(View view) {
		// Previews only the selected photos, starting at the first.
		if (selectedPaths != null && selectedPaths.size()>0)
			openPreview(selectedPaths,0);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_album;
	}

	@Override
	public void initData(Bundle bundle) {
		super.initData(bundle);
		activityIntent = getIntent();
		// May be null when the caller passed no selection; every later use checks for null or
		// replaces it.
		selectedPaths = activityIntent.getStringArrayListExtra(EXTRA_SELECTED_PIC);
		selectedCount = activityIntent.getIntExtra(EXTRA_SELECTED_PIC_COUNT,0);
		clipPic = activityIntent.getBooleanExtra(EXTRA_CLIP_PIC, false);
		cropPic = activityIntent.getBooleanExtra(EXTRA_CROP_PIC, false);
		// loadPath is still unset here, so the first load covers all photos and builds the folder
		// list.
		new LoadTask().execute();
		
	}

	@OnClick(R.id.tv_media_folder_switch)
	public void selectFolder(View view) {
		toggleFolderPopup();
	}
	
	@OnClick(R.id.imgView_media_downpull)
	public void switchFolder(View view) {
		toggleFolderPopup();
	}
	
	@OnClick(R.id.rl_media_folder_switch)
	public void switchFolder_rl(View view) {
		toggleFolderPopup();
	}
	
	@OnClick(R.id.btn_media_finish)
	public void sure(View view) {
		Bundle bundle = new Bundle();
		// Guarantees the caller always receives a list, empty if nothing was picked.
		if(selectedPaths == null) 
			selectedPaths = new ArrayList<String>();
		bundle.putStringArrayList(EXTRA_SELECTED_PIC, selectedPaths);
		activityIntent.putExtras(bundle);
		setResult(Activity.RESULT_OK,activityIntent);
		finish();
	}
	
   /**
    * Passes both the pages to show and the current selection; the outcome comes back under request
    * code 100.
    */
   void openPreview(ArrayList<String> value, int position) {
	   Intent intent = new Intent(this, PhotoSelectedPagerActivity.class);
	   intent.putStringArrayListExtra("page_images", value);
	   intent.putStringArrayListExtra("selected_images", selectedPaths);
	   intent.putExtra("page_indicator", position);
	   intent.putExtra(EXTRA_SELECTED_PIC_COUNT, selectedCount);
	   startActivityForResult(intent, 100);
	}
   
	void openClip(String filePath) {
		Intent intent = new Intent(this, PhotoClipActivity.class);
		intent.putExtra("original_path", filePath);
		startActivityForResult(intent, 102);
	}
   
	void openCrop(String filePath) {
		Intent intent = new Intent(this, CropActivity.class);
		intent.putExtra("original_path", filePath);
		startActivityForResult(intent, 103);
	}

	private void toggleFolderPopup() {
		// Builds and shows a fresh popup on each call; it closes by an outside touch or through
		// the "hide" event.
		showFolderPopup(footerBar, photoFolders);
	}

	// Builds the folder list once, with an "all photos" entry first
	private void loadFolders(Cursor data) {
		// The folder list is built from the first all-photos cursor only; later calls just enable
		// the switch again.
		if (photoFolders == null) {
			photoFolders = new ArrayList<PhotoFolder>();
			HashMap<String, PhotoFolder> folderMap=new HashMap<String,PhotoFolder>() ;
			final PhotoFolder allPhotoFolder = new PhotoFolder();
			allPhotoFolder.folderName = "所有照片";
			allPhotoFolder.folderPath = "";

			photoFolders.clear();

			int count = data.getCount();
			String photoPath;
			String folderPath;
			String tempFolderPath;

			// Example: /s/A/1.jpg, /s/A/2.jpg, /s/B/3.jpg give folder A (2 photos, cover 1.jpg), B
			// (1) and "all photos" (3, cover 1.jpg); with the query sorted by DATE_ADDED
			// descending each cover is the newest photo.
			data.moveToFirst();
			for (int index = 0; index < count; index++) {
				photoPath = data.getString(data.getColumnIndex(MediaStore.MediaColumns.DATA));
				if (index == 0) {
					allPhotoFolder.coverPath = ImageDownloader.Scheme.FILE.wrap(photoPath);
				}
				allPhotoFolder.photoCount++;
				folderPath = new File(photoPath).getParentFile().getAbsolutePath();
				if (folderMap.containsKey(folderPath)) {
					folderMap.get(folderPath).photoCount++;
				}
				else {
					PhotoFolder photoFolder = new PhotoFolder();
					// The folder's display name is its last path segment, e.g.
					// "/sdcard/DCIM/Screenshots" gives "Screenshots".
					tempFolderPath = folderPath.substring(folderPath.lastIndexOf(File.separator) + 1);
					photoFolder.folderName = tempFolderPath;
					photoFolder.coverPath = ImageDownloader.Scheme.FILE.wrap(photoPath);
					photoFolder.photoCount = 1;
					photoFolder.folderPath = folderPath;

					folderMap.put(folderPath, photoFolder);
					photoFolders.add(photoFolder);
				}
				data.moveToNext();
			}
			// Added last so it sits at index 0; its empty folderPath makes a later selection load
			// all photos.
			photoFolders.add(0, allPhotoFolder);
		}
		// loadFolders runs inside doInBackground, so the view change goes back to the UI thread;
		// the switch becomes usable once folders exist.
		runOnUiThread(() -> mFolderSwitchTv.setEnabled(true));
	}
	
	
	/**
	 * Delivered on the main thread by the event bus; "hide" is posted after the user taps a folder
	 * in the popup.
	 */
	public void onEventMainThread(String msg) {
		if (KEY_HIDE.equals(msg)) {
			folderPopup.dismiss();
			loadPath = photoFolders.get(selectedFolderIndex).folderPath;
			folderName = photoFolders.get(selectedFolderIndex).folderName;
			if (!TextUtils.isEmpty(folderName)) {
				setTitleText(folderName);
				mFolderSwitchTv.setText(folderName);
			}
			if (loadPath != null) {
				// lastLoadPath starts null, so the first selection always reloads, even for the
				// "all photos" entry's empty path.
				if (!loadPath.equals(lastLoadPath)) {
					new LoadTask().execute();
				}
				lastLoadPath = loadPath;
			}
		}
	}
	

	public void showFolderPopup(View anchor, List<PhotoFolder> folders) {
		if (!StringUtils.isEmpty(folders)) {
			popupView = View.inflate(BaseApplication.getContext(), R.layout.pop_album, null);
			folderListView = (ListView) popupView.findViewById(R.id.lv_pop_album);
			folderAdapter = new FolderAdapter(this,BaseApplication.getContext(),R.layout.pop_album_item,folders);
			folderListView.setAdapter(folderAdapter);
			
			// Measure one row to size the popup, showing at most five rows
			View listItem = folderListView.getAdapter().getView(0, null,folderListView);
			listItem.measure(0, 0);
			int popHeight;
			// Example: 3 folders with 60px rows give 180px plus dipToPx(22); five or more folders
			// cap at five rows plus dipToPx(24) and the list scrolls.
			if (folders.size() < 5) {
				popHeight = folders.size() * listItem.getMeasuredHeight() + ScreenUtil.dipToPx(20 + folders.size() - 1);
			} else {
				popHeight = 5 * listItem.getMeasuredHeight() + ScreenUtil.dipToPx(24);
			}
			
			folderPopup = new PopupWindow(popupView,WindowManager.LayoutParams.MATCH_PARENT, popHeight);
			folderPopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
			folderPopup.setAnimationStyle(R.style.mypopwindow_anim_style);
			// With a background set, focus plus outside touch lets a tap outside the popup dismiss
			// it.
			folderPopup.setFocusable(true);
			folderPopup.setTouchable(true);
			folderPopup.setOutsideTouchable(true);
			folderPopup.showAsDropDown(anchor);
		}
	}

	/**
	 * One entry of the folder popup; folderPath is the directory used as loadPath, empty for "all
	 * photos".
	 */
	class PhotoFolder {
		public String folderName;
		public boolean isSelected;
		public String coverPath;
		public int photoCount;
		public String folderPath;
	}

	/**
	 * Created with the activity and attached to the grid each time a load finishes.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new PhotoItemClickListener(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Request codes: REQUEST_CAMERA for a camera shot, 100 for preview, 101 for a folder
		// choice, 102 for clipping, 103 for cropping.
		case REQUEST_CAMERA:
			if (resultCode == RESULT_OK) {
				if(clipPic) 
					openClip(captureFile.getAbsolutePath());
				else if(cropPic) 
					openCrop(captureFile.getAbsolutePath());
				else {
					activityIntent.putExtra(EXTRA_CAMERA_FILE, captureFile.getAbsolutePath());
					// Result code 1 equals Activity.RESULT_FIRST_USER, which lets the caller tell
					// a camera shot apart from a RESULT_OK selection.
					setResult(1,activityIntent);
					finish();
				}
			}
			break;
		case 100:
			// Read before the result code is checked, so selection changes made in the preview are
			// kept even when it is cancelled.
			selectedPaths = data.getStringArrayListExtra(EXTRA_SELECTED_PIC);
			if (resultCode == Activity.RESULT_OK) {
				Bundle bundle = new Bundle();
				bundle.putStringArrayList(EXTRA_SELECTED_PIC, selectedPaths);
				activityIntent.putExtras(bundle);
				setResult(resultCode, activityIntent);
				finish();
			} else if (resultCode == Activity.RESULT_CANCELED) {
				// Redraws the checkboxes and the finish count for the selection the preview
				// returned.
				if (gridAdapter != null) {
					gridAdapter.notifyDataSetChanged();
				}else gridAdapter = new PhotoGridAdapter(PhotoSelectedGridActivity.this, R.layout.item_album, photoPaths);
				updateFinishButton();
			}
			break;
		case 101:
			if (resultCode == RESULT_OK) {
				loadPath = data.getStringExtra(EXTRA_LOAD_PATH);
				folderName = data.getStringExtra(EXTRA_FOLDER_NAME);
				if(!TextUtils.isEmpty(folderName))
					setTitleText(folderName);
				// Unlike the "hide" path, an empty loadPath here causes no reload.
				if(!TextUtils.isEmpty(loadPath)) {
					if(!loadPath.equals(lastLoadPath))
						new LoadTask().execute();
					lastLoadPath = loadPath;
				}
			}
			break;
		case 102:
			if (resultCode == RESULT_OK) {
				// In clip and crop modes EXTRA_SELECTED_PIC carries one path String, not the list
				// that sure returns.
				activityIntent.putExtra(EXTRA_SELECTED_PIC, data.getStringExtra("circle_path"));
				setResult(RESULT_OK, activityIntent);
			}
			else 
				setResult(RESULT_CANCELED, activityIntent);
			// Any outcome of the clip screen also ends this screen.
			finish();
			break;
		case 103:
			if (resultCode == RESULT_OK) {
				AppLogger.debug(TAG, "onActivityResult: request crop ok");
				activityIntent.putExtra(EXTRA_SELECTED_PIC, data.getStringExtra("cropped_image_path"));
				setResult(RESULT_OK, activityIntent);
			} else {
				AppLogger.debug(TAG, "onActivityResult: request crop cancel");
				setResult(RESULT_CANCELED, activityIntent);
			}
			finish();
			break;
		default:
			break;

		}
	}

	private ArrayList<String> loadPhotoPaths(Cursor data) {
		// A fresh list each load: the grid on screen keeps reading its own until onPostExecute.
		ArrayList<String> photoPaths = new ArrayList<String>();
		
		int count = data.getCount();
		String path;
		// Rewinds because loadFolders may already have walked this same cursor to its end.
		data.moveToFirst();
		for (int index = 0; index < count; index++) {
			path = data.getString(data.getColumnIndex(MediaStore.MediaColumns.DATA));
			photoPaths.add(path);
			data.moveToNext();
		}
		// The cursor is closed here, so loadFolders must have run first, as doInBackground
		// arranges.
		data.close();
		// Drops entries whose file is gone, so the grid shows only files that exist.
		removeMissingFiles(photoPaths);
		// The camera entry is only offered in the "all photos" view
		if(TextUtils.isEmpty(loadPath))
			photoPaths.add(0, "Camera");
		return photoPaths;
	}
	
	/**
	 * Filters the given list in place and keeps order, e.g. [a, gone, b] becomes [a, b].
	 */
	private void removeMissingFiles(List<String> photoPaths){
		List<String> realPhotoPaths = new ArrayList<String>();
		for (String path:photoPaths) {
			if(FileUtil.exists(path)&&FileUtil.isFile(path))realPhotoPaths.add(path);
			else Log.d(TAG, "file  :  "+path+"   is not exists!");
		}
		photoPaths.clear();
		photoPaths.addAll(realPhotoPaths);
	}

	/**
	 * One square cell per path; the "Camera" entry shows a fixed drawable and no checkbox.
	 */
	class PhotoGridAdapter extends SingleLayoutListAdapter<String> {
		final PhotoSelectedGridActivity activity = PhotoSelectedGridActivity.this;

		public PhotoGridAdapter(Context context, int layoutId) {super(context, layoutId);}

		public PhotoGridAdapter(Context context, int mLayoutId, List<String> mDataLs) {super(context, mLayoutId, mDataLs);}

		@Override
		protected void convert(ViewHolder holder, final String value) {
			
			int position = holder.getPosition();
			View itemView = holder.getConvertView();
			AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) itemView.getLayoutParams();
			// Three columns sharing 3dp of spacing, e.g. a 1080px screen at 3x density gives (1080
			// - 9) / 3 = 357px squares.
			int valueSureWidth = (ScreenUtil.getScreenWidth() - ScreenUtil.dipToPx(3))/3;
			layoutParams.height = valueSureWidth;
			layoutParams.width =  valueSureWidth;
			itemView.setLayoutParams(layoutParams);
			
			final CheckBox check = (CheckBox) holder.getView(R.id.chk_media_select);
			LinearLayout ll = (LinearLayout) holder.getView(R.id.ll_chk_media_select_wrap);
			ImageView img = (ImageView) holder.getView(R.id.imgView_media_thumb);
			// The position tags let the shared click listeners tell which cell was tapped.
			check.setTag(position);
			ll.setTag(position);
     
			if (!StringUtils.isNotEmpty(value)) return;

			// The drawable is addressed by its resource number through the image loader's drawable
			// scheme.
			if (value.equals("Camera")) {
				check.setVisibility(View.GONE);
				imageLoader.displayImage(ImageDownloader.Scheme.DRAWABLE.wrap("2130837803"), img, ImageLoaderHelper.grayOptions());
			} else {
				imageLoader.displayImage(ImageDownloader.Scheme.FILE.wrap(value), img, ImageLoaderHelper.grayOptions());
				if(clipPic || cropPic)
					check.setVisibility(View.GONE);
				else {
					check.setVisibility(View.VISIBLE);
					// Cell views are reused, so the checked state is set again on every bind.
					if (selectedPaths!= null && selectedPaths.size() > 0) {
						if (selectedPaths.contains(photoPaths.get(position)))
							check.setChecked(true);
						else check.setChecked(false);
					} else check.setChecked(false);
					// Both the checkbox and its surrounding layout toggle selection; the layout's
					// listener gets the checkbox and position directly.
					holder.setOnClickListener(R.id.chk_media_select, checkClickListener);
					holder.setOnClickListener(R.id.ll_chk_media_select_wrap, new CheckItemClickListener(this, check, position));
				}
    		}
		}
	}
	
	private View.OnClickListener checkClickListener = new GridCheckClickListener(this);

	/**
	 * Runs one query per load: onPreExecute shows a progress dialog, doInBackground builds the
	 * path list and adapter, and onPostExecute installs both on the UI thread.
	 */
	class LoadTask extends AsyncTask<Void, Integer, Boolean> {
		final PhotoSelectedGridActivity activity = PhotoSelectedGridActivity.this;
		// Becomes photoPaths in onPostExecute, together with the grid showing it.
		private ArrayList<String> loadedPaths;

		@Override
		protected void onPreExecute() {
			showProgressDialog("加载照片...");
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			if (isCancelled()) {
				runOnUiThread(new RefreshRunnable(this));
			}
			Cursor allPhotoCursor = null;
			boolean erro = false;
			try {
				// An empty loadPath loads every image and builds the folder list; otherwise only
				// images whose path contains loadPath.
				if (TextUtils.isEmpty(loadPath)) {
					allPhotoCursor = MediaStore.Images.Media.query(
							getContentResolver(),
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null,
							MediaStore.Images.Media.DATE_ADDED + " DESC");
					loadFolders(allPhotoCursor);
				} else {
					String selection = MediaStore.Images.Media.DATA + " like ?";
					// A substring match, so loadPath /s/DCIM also matches /s/DCIM/Camera/x.jpg.
					String[] selectionArgs = { "%" + loadPath + "%" };
					allPhotoCursor = MediaStore.Images.Media.query(
							getContentResolver(),
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, selection,
							selectionArgs, MediaStore.Images.Media.DATE_ADDED + " DESC");
				}
				loadedPaths = loadPhotoPaths(allPhotoCursor);
				gridAdapter = new PhotoGridAdapter(PhotoSelectedGridActivity.this, R.layout.item_album,loadedPaths);				
			} catch (Exception e) {
				erro = true;
				Log.e("test","加载错误",e);
			}
			// True means the load failed.
			return erro;
		}

		@Override
		protected void onPostExecute(Boolean erro) {
			super.onPostExecute(erro);
			if (erro) {
				ToastUtil.show("加载错误，请重试");
			} else {
				showBackButton();
				mPhotosGridView.setAdapter(gridAdapter);
				photoPaths = loadedPaths;
				// Both pause flags are false, so images keep loading while the grid scrolls or
				// flings.
				mPhotosGridView.setOnScrollListener(new PauseOnScrollListener(imageLoader, false, false));
				mPhotosGridView.setOnItemClickListener(itemClickListener);
			}
			// Runs on both outcomes so the progress dialog never stays up.
			dismissProgressDialog();
		}
	}
}
