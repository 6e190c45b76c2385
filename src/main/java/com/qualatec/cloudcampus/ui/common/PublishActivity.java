/*
 * Base screen for composing a post of text and photos to chosen classes or teachers, with a
 * per-user draft. Class names and ids come from ClassInfoManager in initData, and views are wired
 * in initViews, which also restores the draft. setUpClassSelection decides whether the recipient
 * row can be tapped. The photo grid mirrors selectedPhotos plus a trailing add tile and is rebuilt
 * in onPhotosChanged whenever the picker, preview or delete changes the list. Recipient choices
 * come back through onActivityResult and are summarised in classText, and finish() clears the
 * draft after a submit and saves it otherwise.
 */
package com.qualatec.cloudcampus.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.collect.Lists;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.qualatec.appframework.BaseApplication;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.account.config.type.ClassInfoManager;
import com.qualatec.cloudcampus.manger.ImageLoaderHelper;
import com.qualatec.cloudcampus.manger.NoticeCache;
import com.qualatec.cloudcampus.ui.common.photo.PhotoSelectedGridActivity;
import com.qualatec.cloudcampus.util.ResourceUtils;
import com.qualatec.cloudcampus.view.LineGridView;
import com.qualatec.cloudcampus.view.RichEditText;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;
import com.qualatec.cloudcampus.view.togglebutton.SwitchButton;
import com.qualatec.thrift.cloudcampus.NoticeTarget;
import com.qualatec.thrift.cloudcampus.UpdateType;
import com.qualatec.thrift.cloudcampus.UserRole;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses supply the hint text and length cap, and may override the switch defaults, help and
 * tip flags, title and notice mode.
 */
public abstract class PublishActivity extends PhotoPickBaseActivity implements TextWatcher, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    //请求常量
    public static final int REQUEST_CHOOSE_CLASS = 3;//选择班级
    public static final int REQUEST_CHOOSE_TEACHER = 4;//选择老师


    protected LinearLayout editContainer;
    public RichEditText contentEditText;//编辑后的内容
    protected TextView contentText;//作业题目
    protected TextView classContentText;//给班级的发送

    protected UserRole userRole;
    protected int maxPhotoCount = 9;
    protected boolean canAddPhoto = true;
    /**
     * Grid items: photo paths as Strings, followed by the drawable id of the add tile while more
     * photos fit.
     */
    List<Object> photoItems = new ArrayList<>();
    private BaseAdapter photoAdapter;
    private View groupView;//班级选择view
    private ArrayList<String> classNames;//保存班级名称
    private ArrayList<Integer> selectedClassPositions = null;//选中的班级位置
    private TextView classText;//选择的班级/老师
    private SwitchButton publishSwitch;//多选按钮发布
    private SwitchButton noteSwitch;//多选按钮短信
    private LineGridView photoGrid;
    /**
     * Raw target value from the teacher chooser; it stays -1 until a result arrives, and -1 is
     * also the default when the extra is absent.
     */
    protected int selectedAllCount = -1;//从选择好友界面返回的全部的值
    protected ArrayList<String> selectedPhotos = new ArrayList<String>();
    protected ArrayList<Long> selectedClassIds;
    protected ArrayList<Long> selectedContactIds;
    /**
     * Set only in onRightClick; finish() reads it to choose between clearing and saving the draft.
     */
    protected boolean submitted = false; // 是否已经提交
    private View addImageView;
    /**
     * Sent to the teacher chooser and replaced by the map it returns.
     */
    private Map<String, List<Long>> groupChoices;
    private InputMethodManager inputMethodManager;
    private View helpView;
    private View noticeView;
    private View contentView2;
    private String draftKey;

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish;
    }

    @Override
    public void onConfigLoaded() {
        super.onConfigLoaded();
        // Data is loaded before setUpClassSelection so the class ids it inspects are current.
        initData(null);
        setUpClassSelection();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Names and ids are taken in the same mode (active classes only in notice mode) so that a
        // position in classNames matches the id at the same position.
        if (isNoticeMode()) {
            classNames = ClassInfoManager.getInstance().getActiveClassNames();
            //classids
            selectedClassIds = ClassInfoManager.getInstance().getActiveClassIds();
        } else {
            classNames = ClassInfoManager.getInstance().getClassNames();
            //classids
            selectedClassIds = ClassInfoManager.getInstance().getClassIds();
        }

        // Starts empty, so the first trip to the teacher chooser sends no earlier group choices.
        groupChoices = new HashMap<String, List<Long>>();

        // 作业Act的保存，分开存放
        draftKey = AccountManager.getInstance().getUserKey() + getClass().getSimpleName();
    }

    protected boolean isNoticeMode() {
        return false;
    }

    @Override
    public void initViews() {
        super.initViews();
        userRole = AccountManager.getInstance().getUserRole();
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        photoGrid = (LineGridView) findViewById(R.id.gridView_publish_photo);
        photoGrid.setScrollable(false);

        contentText = (TextView) findViewById(R.id.tv_publish_text);
        contentText.setText(getTitleText());
        classText = (TextView) findViewById(R.id.tv_publish_class);
        classContentText = (TextView) findViewById(R.id.tv_publish_class_content);
        // Staff get a recipient hint in place of an empty class label.
        if (UserRole.Staff.equals(userRole)) {
            classText.setHint("尚未选择收件人");
        }

        // The grid starts with only the add tile; restoreDraft below replaces it with any saved
        // photos.
        photoItems.clear();
        photoItems.add(R.drawable.add_photo);

        // The adapter shares photoItems, so rebuilding that list and notifying the adapter redraws
        // the grid.
        photoAdapter = new PhotoGridAdapter(BaseApplication.getContext(), R.layout.item_grid_photo, photoItems);
        photoGrid.setAdapter(photoAdapter);

        editContainer = (LinearLayout) findViewById(R.id.ll_publish_editContainer);
        editContainer.setOnClickListener(this);

        publishSwitch = (SwitchButton) findViewById(R.id.switch_publish_button);
        publishSwitch.setOnCheckedChangeListener(this);
        // The listener is attached before the default is set, so the initial state also passes
        // through onCheckedChanged, which subclasses may override.
        publishSwitch.setChecked(isPublishSwitchOn());

        noteSwitch = (SwitchButton) findViewById(R.id.switch_note_button);
        noteSwitch.setOnCheckedChangeListener(this);
        noteSwitch.setChecked(isNoteSwitchOn());

        groupView = findViewById(R.id.rl_publish_group);
        groupView.setOnClickListener(this);
        addImageView = findViewById(R.id.image_add);

        contentEditText = (RichEditText) findViewById(R.id.webView_publish_work);
        contentEditText.setHint(getHintText());

        //解决与ScrollView或者LineGridView嵌套后不能滚动的问题
        contentEditText.setOnTouchListener(new WorkTouchListener(this));
        // Caps the text at getMaxLength() characters, whether typed, pasted or set in code.
        contentEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getMaxLength())});
        // Runs after the length filter is installed, so saved text longer than the current limit
        // is cut to it.
        restoreDraft();
        helpView = findViewById(R.id.rl_publish_help);
        noticeView = findViewById(R.id.rl_note_notice);
        if (shouldShowHelp())
            helpView.setVisibility(View.VISIBLE);
        if (shouldShowNoticeTip())
            noticeView.setVisibility(View.VISIBLE);
        // Also called from onConfigLoaded, so the row is set up again once class data has been
        // loaded.
        setUpClassSelection();
    }

    // 多个班级时需手动选择，单个班级时直接显示该班级
    private void setUpClassSelection() {
        // With several classes the preset ids are cleared so nothing is sent until the user picks,
        // e.g. ids [5, 8] become [] and the row opens the chooser.
        if (StringUtils.isNotEmpty(selectedClassIds) && selectedClassIds.size() > 1) {
            selectedClassIds.clear();
            groupView.setVisibility(View.VISIBLE);
            groupView.setClickable(true);
            addImageView.setVisibility(View.VISIBLE);
        } else if (StringUtils.isNotEmpty(selectedClassIds) && selectedClassIds.size() == 1) {
            groupView.setVisibility(View.VISIBLE);
            groupView.setClickable(false);
            addImageView.setVisibility(View.INVISIBLE);
            classText.setText(classNames.get(0));
        }else if(AccountManager.getInstance().isTeacher()){
            groupView.setVisibility(View.VISIBLE);
            groupView.setClickable(true);
            addImageView.setVisibility(View.VISIBLE);
        }
    }

    protected EditText getEditText() {
        // Returns null when StringUtils reports the field empty, otherwise the editor itself.
        return StringUtils.isEmpty(contentEditText) ? null : contentEditText;
    }

    public abstract String getHintText();

    public abstract int getMaxLength();

    public boolean hasContent() {
        // True only when the editor exists and holds at least one character.
        return !StringUtils.isEmpty(contentEditText) && contentEditText.getText().length() != 0;
    }

    private class PhotoGridAdapter extends SingleLayoutListAdapter<Object> {
        public PhotoGridAdapter(Context context, int textViewResourceId, List<Object> objects) {
            super(context, textViewResourceId, objects);
        }

        @Override
        protected void convert(final ViewHolder holder, Object item) {
            ImageView photo = (ImageView) holder.getView(R.id.imgView_publish_photo);
            ImageButton delete = (ImageButton) holder.getView(R.id.imgBtn_delete);

            // The last cell is the add tile only while canAddPhoto is set; when the list is full,
            // every cell shows a photo.
            if (canAddPhoto && holder.getPosition() == photoItems.size() - 1) {
                delete.setVisibility(View.GONE);
                // Cancels any image load still bound to this recycled view so that a late photo
                // does not replace the add icon.
                ImageLoader.getInstance().cancelDisplayTask(photo);
                photo.setImageResource(R.drawable.selector_addphoto_camera);
                photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(PublishActivity.this, PhotoSelectedGridActivity.class);
                        // The picker is told how many of its 9 slots count as used. With the
                        // default max this is the selected count. With a max of 6 and 2 photos it
                        // gets 2 + 9 - 6 = 5, leaving 4 = 6 - 2 free.
                        if (getMaxPhotoCount() == 9)
                            intent.putExtra("selected_pic_count", selectedPhotos.size());
                        else
                            intent.putExtra("selected_pic_count", selectedPhotos.size() + 9 - getMaxPhotoCount());//图片还可以选择
                        startActivityForResult(intent, 203);
                    }
                });

            } else {
                ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap((String) item), photo, ImageLoaderHelper.grayOptions());
                photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        preview(v);
                    }
                });

                delete.setVisibility(View.VISIBLE);
                delete.setImageResource(R.drawable.ic_delete);
                holder.getView(R.id.imgBtn_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Positions match because photo items are built from selectedPhotos in
                        // order, with the add tile last; onPhotosChanged then rebuilds the grid
                        // from the shortened list.
                        photoItems.remove(holder.getPosition());
                        selectedPhotos.remove(holder.getPosition());
                        onPhotosChanged(selectedPhotos);
                    }
                });

                // Stored as text because preview() reads the tag back with Integer.parseInt.
                photo.setTag(R.id.photo_index, "" + holder.getPosition());
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == groupView) {

            // Teachers and school staff pick teachers or groups, and parents pick classes. Other
            // roles get no chooser.
            if (AccountManager.getInstance().isTeacher() || AccountManager.getInstance().isStaff()) {
                chooseTeachers(v);
            } else if (AccountManager.getInstance().isParent()) {
                chooseClasses(v);
            }

        } else if (v == editContainer) {
            // Tapping anywhere in the editor area shows the keyboard if it is hidden, or hides it
            // if it is shown.
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public String getContent() {
        return contentEditText.getText().toString();
    }

    protected void setContentHint(String hint) {
        contentEditText.setHint(hint);
    }

    @Override
    public void onPhotosChanged(ArrayList<String> path) {
        // Adopts the given list object as selectedPhotos, so later removals act on it. The add
        // tile is appended only below the cap: 3 paths with a max of 9 give 4 items, while 9 paths
        // give 9 items and no tile.
        if (path != null) {
            selectedPhotos = path;
            photoItems.clear();
            for (String item : path) {
                photoItems.add(item);
            }
            if (photoItems.size() < getMaxPhotoCount()) {
                photoItems.add(R.drawable.add_photo);
                canAddPhoto = true;
            } else {
                canAddPhoto = false;
            }
            // Invalidating rebuilds every cell, so the add-tile check in convert runs against the
            // new size.
            photoAdapter.notifyDataSetInvalidated();
        }
    }

    /**
     * 选择要发到的班级
     */
    public void chooseClasses(View v) {
        Intent intent = new Intent(this, ChooseClassActivity.class);
        // The earlier chosen positions (null before the first choice) go along with all class
        // names; positions index classNames.
        intent.putIntegerArrayListExtra("choosedClasses", selectedClassPositions);
        intent.putStringArrayListExtra("allClasses", classNames);
        startActivityForResult(intent, REQUEST_CHOOSE_CLASS);
    }

    /**
     * 选择通知老师
     */
    public void chooseTeachers(View v) {
        Intent intent = new Intent(PublishActivity.this, ChooseTeacherActivity.class);
        intent.putExtra("choosedGroup", (Serializable) groupChoices);
        startActivityForResult(intent, REQUEST_CHOOSE_TEACHER);
    }

    /**
     * 子类复写，是否显示帮助
     */
    public Boolean shouldShowHelp() {
        return false;
    }

    /**
     * 子类复写，发布开关的默认状态
     */
    public boolean isPublishSwitchOn() {
        return true;
    }

    /**
     * 子类复写，是否显示短信发送提示
     */
    public Boolean shouldShowNoticeTip() {
        return false;
    }

    /***
     * 子类复写，短信开关的默认状态
     */
    public boolean isNoteSwitchOn() {
        return true;
    }

    /**
     * 子类复写，发布界面的标题文案
     */
    public String getTitleText() {
        return ResourceUtils.getString(R.string.publish_text_homework);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    public int getMaxPhotoCount() {
        return maxPhotoCount;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CHOOSE_CLASS:
                // Only result code 4660 is taken as a class choice; any other code leaves the
                // selection unchanged.
                if (resultCode == 4660) {
                    selectedClassPositions = data.getIntegerArrayListExtra("chooseClasses");
                    StringBuilder sb = new StringBuilder();
                    if (selectedClassIds == null) {
                        selectedClassIds = new ArrayList<Long>();
                    }
                    // The ids are rebuilt from scratch, so the chooser's answer replaces the
                    // earlier selection rather than extending it.
                    selectedClassIds.clear();
                    int size = selectedClassPositions.size();
                    //获取ClassIds
                    ArrayList<Long> ClassIds = isNoticeMode() ? ClassInfoManager.getInstance().getActiveClassIds() : ClassInfoManager.getInstance().getClassIds();
                    // Positions index both ClassIds (active classes in notice mode) and classNames.
                    // Positions past the end of the id list are skipped.
                    for (int i : selectedClassPositions) {
                        if (StringUtils.isNotEmpty(ClassIds) && ClassIds.size() > i) {
                            selectedClassIds.add(ClassIds.get(i));
                            sb.append(classNames.get(i));
                            // The separator is left out after the entry whose position equals the
                            // last chosen one, e.g. positions [0, 2] over A, B, C give "A、C".
                            if (i != selectedClassPositions.get(size - 1))
                                sb.append("、");
                        }
                    }
                    classText.setText(sb.toString());
                    // The hint is cleared when anything was chosen and restored when the choice is
                    // empty.
                    if (size != 0) {
                        classText.setHint("");
                    } else {
                        classText.setHint(getResources().getString(R.string.publish_choose_class));
                    }
                }
                break;
            case REQUEST_CHOOSE_TEACHER:
                // A null result keeps the previous selection, but onFinish still runs and redraws
                // the label from it.
                if (data != null) {
                    selectedAllCount = data.getIntExtra("SELECT_ALL_COUNT", -1);
                    ArrayList<String> contactIds = data.getStringArrayListExtra("SELECT_TEC_BEAN");
                    ArrayList<String> classIds = data.getStringArrayListExtra("SELECT_ClASS_BEAN");
                    // Replaced by the returned map, which the next chooseTeachers call sends back.
                    groupChoices = (Map<String, List<Long>>) data.getSerializableExtra("SELECT_GROUP");
                    selectedContactIds = parseIds(contactIds);
                    selectedClassIds = parseIds(classIds);
                }
                onFinish();
                break;


        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Converts string ids with Long.decode, so "42" gives 42 and "0x2A" also gives 42. Null or
     * empty input gives an empty list, and a malformed string throws NumberFormatException.
     */
    private ArrayList<Long> parseIds(ArrayList<String> ids) {
        ArrayList<Long> selectId;
        if (StringUtils.isNotEmpty(ids)) {
            selectId = new ArrayList<>();
            for (String s : ids) {
                selectId.add(Long.decode(s));
            }
        } else {
            selectId = new ArrayList<>();
        }
        return selectId;
    }

    private void onFinish() {

        // With no matching target (such as the -1 default) or a null id list, the label shows the
        // no-contact hint and the lists are left as they are.
        NoticeTarget target = NoticeTarget.findByValue(selectedAllCount);
        if (target == null || selectedClassIds == null || selectedContactIds == null) {
            classText.setText(null);
            classText.setHint(getString(R.string.no_choose_contact));
            return;
        }
        switch (target) {
            // Everyone is addressed, so both id lists are cleared.
            case notice_all:
                classText.setText(getString(R.string.all_contact));
                selectedContactIds.clear();
                selectedClassIds.clear();
                break;
            // All staff plus chosen classes. Class ids are kept and counted, e.g. 3 classes give
            // the "all staff, some students" text with 3, and contact ids are dropped.
            case notice_allStaff_student:
                if (selectedClassIds.size() > 0)
                    classText.setText(String.format(getString(R.string.allstaff_somestudent), selectedClassIds.size()));
                else
                    classText.setText(getString(R.string.all_staff));
                selectedContactIds.clear();
                break;
            // All students and parents plus chosen staff, counted from the contact ids; class ids
            // are dropped.
            case notice_allStudent_staff:
                if (selectedContactIds.size() > 0)
                    classText.setText(String.format(getString(R.string.allstudent_somestaff), selectedContactIds.size()));
                else
                    classText.setText(getString(R.string.all_studentAndParent));
                selectedClassIds.clear();
                break;
            case notice_staffAndStu:
                // Both lists empty means nobody was chosen; otherwise the label shows the staff
                // count followed by the class count.
                if (StringUtils.isEmpty(selectedClassIds) && StringUtils.isEmpty(selectedContactIds)) {
                    classText.setText(null);
                    classText.setHint(getString(R.string.no_choose_contact));

                } else
                    classText.setText(String.format(getString(R.string.notice_class_and_teacher), selectedContactIds.size(),
                            selectedClassIds.size()));
                break;
        }
    }

    @Override
    public List<UpdateType> getRequiredConfigs() {
        // Non-teachers require the class info config; teachers return null.
        return !AccountManager.getInstance().isTeacher() ? Lists.newArrayList(UpdateType.UpdateClasInfo) : null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both text callbacks refresh the button, so it follows every edit.
        updateSendButton();
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateSendButton();
    }

    public void updateSendButton() {
        // Sending is allowed with photos alone or text alone; hasPhotos checks the base class
        // list, not selectedPhotos.
        setRightTextEnabled(hasPhotos() || hasContent());
    }

    protected void restoreDraft() {
        String content = NoticeCache.getInstance().getContent(draftKey);
        // Saved text fills the editor only when non-empty, and the cursor is placed at its end.
        if (StringUtils.isNotEmpty(content)) {
            contentEditText.setText(content);
            contentEditText.setSelection(contentEditText.length());
        }
        // Photo paths come from the cache and are drawn through onPhotosChanged, which also makes
        // the restored list the current selectedPhotos.
        selectedPhotos = NoticeCache.getInstance().getImageUrls(draftKey);
        onPhotosChanged(selectedPhotos);
    }

    protected void saveDraft() {
        // Text and photo paths are stored under draftKey, which joins the user key with the
        // concrete class name, so each user and subclass keeps a separate draft.
        NoticeCache.getInstance().setContent(draftKey, String.valueOf(contentEditText.getText()));
        NoticeCache.getInstance().setImageUrls(draftKey, selectedPhotos);
    }

    protected void clearDraft() {
        NoticeCache.getInstance().remove(draftKey);
    }

    @Override
    public void onRightClick(View v) {
        // Set before the super call so that a finish() reached through it clears the draft instead
        // of saving it.
        submitted = true;
        super.onRightClick(v);
    }

    @Override
    public void finish() {
        // 通知类Activity结束时保存草稿
        if (submitted) {
            // After a submit the draft is removed; otherwise the current text and photos are saved
            // for next time.
            clearDraft();
        } else {
            saveDraft();
        }
        super.finish();
    }
}
