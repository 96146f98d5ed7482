/*
 * Shows the signed-in user's own profile and lets each field be edited. onPageCreate reads a
 * UserInfoData from the "userinfo" extra, fills the views from it, then attaches click handlers
 * that open pickers, dialogs or other screens. Most edits go to RequestManager first. Only the
 * success callback writes the new value into userInfo, saves it and mirrors it into UserSession
 * and the view. Avatar changes chain through onActivityResult: the picker returns code 110, crop
 * returns code 2, and then the cropped temp file is uploaded.
 */
package com.selrovik.pai;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selrovik.common.log.LogUtil;
import com.selrovik.common.util.FileUtil;
import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.common.util.ToastUtil;
import com.selrovik.common.widget.HDImageView;
import com.selrovik.pai.adapter.IndustryAdapter;
import com.selrovik.pai.config.AppPaths;
import com.selrovik.pai.session.UserSession;
import com.selrovik.pai.helper.IndustryHelper;
import com.selrovik.pai.helper.IndustryProvider;
import com.selrovik.pai.net.RequestCallback;
import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.netdata.AvatarUploadData;
import com.selrovik.pai.netdata.IndustryCategory;
import com.selrovik.pai.netdata.JsonResult;
import com.selrovik.pai.netdata.UserInfoData;
import com.selrovik.pai.stat.StatPage;
import com.selrovik.pai.stat.StatisticsUtil;
import com.selrovik.widget.ActionSheetDialog;
import com.selrovik.widget.CommonDialogEditView;
import com.selrovik.widget.CommonDialogListener;
import com.selrovik.widget.ExpandableDialog;

import org.apache.http.Header;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MyUserInfoActivity extends BaseActivity {

    HDImageView avatarView;
    HDImageView badgeView;
    RelativeLayout avatarLayout;
    LinearLayout secondaryLayout;
    TextView usernameView;
    RelativeLayout usernameLayout;
    TextView locationView;
    RelativeLayout locationLayout;
    TextView birthdayView;
    RelativeLayout birthdayLayout;
    TextView industryView;
    RelativeLayout industryLayout;
    RelativeLayout genderLayout;
    TextView introView;
    RelativeLayout certLayout;
    TextView certText;
    LinearLayout certExtraLayout;
    TextView extraInfoView;
    RelativeLayout schoolLayout;
    TextView schoolView;
    CommonDialogEditView introEditView;
    RelativeLayout tagLayout;
    TextView tagView;
    /**
     * Shared profile state. Request callbacks, dialogs and onActivityResult all mutate it, and
     * most of them persist it with save().
     */
    UserInfoData userInfo;
    /**
     * Placeholder image decoded once in onPageCreate. It is used for the first avatar load and
     * again after a successful upload.
     */
    Bitmap defaultAvatarBitmap;
    private ProgressDialog progressDialog;
    boolean changed = false;

    /**
     * 裁剪图片
     */
    private void startCrop(int requestCode, Intent data) {
        // Hands the chosen picture to a system crop activity. The result comes back to
        // onActivityResult under the given request code, which is 2 when called from there.
        Intent intent = new Intent("com.android.camera.action.CROP");

        // Same path that uploadAvatar later reads, so crop output and upload input must stay in
        // sync.
        String tmpFile = AppPaths.BASE_DIR + "avatar_tmp.jpg"; //用于存放裁剪后的图片
        Bundle bundle = data.getExtras();
        // The picker's result intent must carry the source image path under "file_path". Null data
        // or extras would throw here.
        String fileName = bundle.getString("file_path"); //获取需要裁剪的图片路径

        File f = new File(tmpFile); //临时文件
        // Creates the parent directory so the crop activity has somewhere to write its output.
        FileUtil.parentFolder(tmpFile); //创建文件夹
        Uri uri1 = Uri.fromFile(new File(fileName));
        intent.setDataAndType(uri1, "image/*");
        intent.putExtra("crop", "true");
        Uri uri2 = Uri.fromFile(f); //获取临时文件的uri
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri2); //将裁剪后的文件存放到设定位置
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // Requests a 185 by 185 pixel square result.
        intent.putExtra("outputX", 185);
        intent.putExtra("outputY", 185);
        intent.putExtra("scale", true);
        // With return-data false the cropped image is written to EXTRA_OUTPUT rather than returned
        // as a bitmap in the result intent.
        intent.putExtra("return-data", false);
        startActivityForResult(intent, requestCode); //开始裁剪图片

    }

    /**
     * 更新性别
     */
    private void updateGender(int sex, final String sexStr) {
        Map<String, String> params = new HashMap<String, String>();
        // sex is the clicked row position in the gender dialog: 0 for the first entry (boy) and 1
        // for the second (girl).
        params.put("sex", "" + sex);
        RequestManager.getInstance().updateSex(params, new RequestCallback<JsonResult>() {

            @Override
            public boolean wakeup() {
                return true;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JsonResult data) {
                // The local copy changes only after the server accepts the update, so a failed
                // request leaves userInfo and the screen unchanged.
                userInfo.gender = sex;
                userInfo.save();
                showToast(getResources().getString(R.string.change_success));
            }

            @Override
            public void onFailure(Throwable error, String content) {
                showToast(getResources().getString(R.string.change_fail));
            }

        });

    }

    /**
     * 更新用户行业
     */
    private void updateIndustry(int cid, final String industry, final String category) {
        Map<String, String> params = new HashMap<String, String>();
        // Only the child industry id is sent. The category name is kept locally for display.
        params.put("cid", "" + cid);
        RequestManager.getInstance().updateIndustry(params, new RequestCallback<JsonResult>() {

            @Override
            public boolean wakeup() {
                return true;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JsonResult data) {
                userInfo.industry = industry;
                userInfo.industryCategory = category;
                userInfo.save();
                // Refreshes the label and the UserSession industry fields in one step.
                setIndustry(industry, category);

                showToast(getResources().getString(R.string.change_success));
            }

            @Override
            public void onFailure(Throwable error, String content) {
                showToast(getResources().getString(R.string.change_fail));
            }

        });
    }

    public static void start(Context activity, UserInfoData data) {
        // Packs the profile under the "userinfo" key that readIntentData expects.
        Bundle bundle = new Bundle();
        bundle.putParcelable("userinfo", data);
        IntentUtil.redirect(activity, MyUserInfoActivity.class, false, bundle);
    }

    private void setSchoolText(String schoolName) {
        schoolView.setText(schoolName);
    }

    /**
     * 设置当前的行业
     */
    private void setIndustry(String industry, String category) {
        // Builds the label from category and industry. For example, category "IT" with industry
        // "Software" shows "IT Software" and stores "IT" as the session category. An empty
        // category, or one equal to the industry, shows only the industry and clears the session
        // category.
        if (TextUtils.isEmpty(category)) {
            industryView.setText(industry);
            UserSession.getInstance().setIndustryCategory("");
        } else {
            if (category.equals(industry)) {
                industryView.setText(industry);
                UserSession.getInstance().setIndustryCategory("");

            } else {
                industryView.setText(category + " " + industry);
                UserSession.getInstance().setIndustryCategory(category);

            }
        }
        // The industry name is stored in the session in every branch.
        UserSession.getInstance().setIndustryDetail(industry);
    }

    /**
     * 更新用户职称
     */
    final void updateJob(final String job) {
        // An empty or null job sends no request and gives no feedback.
        if (!TextUtils.isEmpty(job)) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("job", job);
            RequestManager.getInstance().updateJob(params, new RequestCallback<JsonResult>() {

                @Override
                public boolean wakeup() {
                    return true;
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JsonResult data) {
                    ToastUtil.Infotoast(MyUserInfoActivity.this, MyUserInfoActivity.this.getResources().getString(R.string.modify_success), 0);
                    // Updates only the session and the extra-info label. userInfo.extraInfo is
                    // left as it was.
                    UserSession.getInstance().setJob(job);
                    setExtraInfo(job);
                }

                @Override
                public void onFailure(Throwable error, String content) {
                    ToastUtil.Infotoast(MyUserInfoActivity.this, MyUserInfoActivity.this.getResources().getString(R.string.modify_fail), 0);
                }

            });
        }

    }

    /**
     * 设置生日
     */
    final void setBirthday(final String date) {
        if (!TextUtils.isEmpty(date)) {
            // Drops the first five characters, the year and its dash. For example, "1990-3-5" from
            // the date picker shows as "3-5". Any non-empty value must be at least five characters
            // long, or substring throws.
            birthdayView.setText(date.substring(5, date.length()));
        } else {
            birthdayView.setText(date);
        }
        UserSession.getInstance().setBirthday(date);
        // Sets the field but does not save. updateBirthday saves before calling this.
        userInfo.birthday = date;
    }

    /**
     * 更新生日
     */
    final void updateBirthday(final String date) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("date", date);
        RequestManager.getInstance().updateBirthday(params, new RequestCallback<JsonResult>() {

            @Override
            public boolean wakeup() {
                return true;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JsonResult data) {
                // Saves before setBirthday so the persisted copy holds the new date even though
                // setBirthday only sets the field.
                userInfo.birthday = date;
                userInfo.save();

                setBirthday(date);

                showToast(getResources().getString(R.string.change_success));
            }

            @Override
            public void onFailure(Throwable error, String content) {
                showToast(getResources().getString(R.string.change_fail));
            }

        });
    }

    /**
     * 显示提示消息
     */
    final void showToast(String msg) {
        Toast.makeText(MyUserInfoActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 设置地址
     */
    final void setLocation(String location) {
        UserSession.getInstance().setLocation(location);
        locationView.setText(location);
        userInfo.location = location;
        // Saves on every call, including the initial bind in bindUserInfo, which persists whatever
        // profile arrived in the intent.
        userInfo.save();
    }

    private void bindListeners() {
        genderLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                pickGender();
            }
        });

        // Both the row and the avatar image open the same picker.
        avatarLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pickAvatar();
            }
        });
        avatarView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View view) {
                pickAvatar();
            }
        });
        secondaryLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editUsername();
            }
        });
        usernameLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editUsername();
            }
        });

        birthdayLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pickBirthday();
            }
        });

        locationLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Location cannot be edited here. Tapping only shows an explanatory toast.
                ToastUtil.Infotoast(MyUserInfoActivity.this, getString(R.string.toast_set_other_location), 1);
            }
        });

        industryLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                pickIndustry();
            }
        });

        schoolLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        tagLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Text submitted in the inline edit dialog is sent as the job title. findViews configures
        // this view with job prompts and a 50-character limit.
        introEditView.setCommonDialogEditViewInterface(new CommonDialogListener() {

            @Override
            public void onSetCallBack(String str) {
                updateJob(str);
            }
        });

    }

    /**
     * update name of user
     */
    private void setUsername(String username) {
        // Updates the view, the field and the session but does not save. The onActivityResult
        // branch for code 102 saves first.
        usernameView.setText(username);
        userInfo.username = username;
        UserSession.getInstance().setUsername(username);
    }

    /**
     * Same pattern as setUsername: no save here, and the branch for code 101 saves first.
     */
    private void setIntro(String intro) {
        introView.setText(intro);
        userInfo.intro = intro;
        UserSession.getInstance().setIntro(intro);
    }

    /**
     * 调取选择行业对话框
     */
    final void pickIndustry() {
        showIndustryDialog();
    }

    final void setExtraInfo(String extra) {
        extraInfoView.setText(extra);
    }

    /**
     * 显示行业的列表
     */
    private void showIndustryDialog() {

        // Groups in the dialog are industry categories and children are the industries inside
        // them.
        final ExpandableDialog dialog = new ExpandableDialog(this, getResources().getString(R.string.dialog_title_default), 1);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.getHeaderView().setText(R.string.dialog_industry_title);
        ExpandableListView expandableListView = dialog.getExpandableListView();

        ArrayList<IndustryCategory> industryCategories = IndustryProvider.getInstance().getIndustries();
        // Child data for the adapter comes from IndustryHelper, built from the same category list
        // used for the groups.
        ArrayList industryChildren = IndustryHelper.getInstance().getSelectedList(industryCategories);

        // setting the adapter
        IndustryAdapter adapter = new IndustryAdapter(this, industryCategories, industryChildren);
        expandableListView.setAdapter(adapter);
        // set the listener
        expandableListView.setOnChildClickListener(new OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                IndustryCategory item = (IndustryCategory) parent.getExpandableListAdapter()
                        .getChild(groupPosition, childPosition);
                IndustryCategory category = (IndustryCategory) parent.getExpandableListAdapter().getGroup(groupPosition);
                if (item != null && category != null) {
                    // Picking the industry already held shows a toast and sends no request. The
                    // comparison uses the name, not the id.
                    if (item.getName().equals(userInfo.industry)) {
                        ToastUtil.showToast(MyUserInfoActivity.this, R.string.its_the_same_industry);
                    } else {
                        updateIndustry(item.getId(), item.getName(), category.getName());
                    }
                }
                // The dialog closes after any child click, including the unchanged and null cases.
                dialog.dismiss();
                return false;
            }
        });
    }

    /**
     * 设置用户个性标签内容
     */
    private void setTag(String tagStr) {
        tagView.setText(tagStr);
    }

    /**
     * 调取选择生日对话框
     */
    final void pickBirthday() {
        showDatePicker();
    }

    private void showDatePicker() {

        // Defaults to 1 January 1980. Calendar months are zero-based, so 0 is January.
        int year = 1980;
        int monthOfYear = 0;
        int dayOfMonth = 1;
        if (!TextUtils.isEmpty(userInfo.birthday)) {
            // Reads back dates stored by onDateSet. The format parses leniently by default, so
            // unpadded "1990-3-5" parses as well as "1990-03-05".
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            try {
                Date date = format.parse(userInfo.birthday);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                year = calendar.get(Calendar.YEAR);
                monthOfYear = calendar.get(Calendar.MONTH);
                dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            } catch (ParseException e) {
                // An unparsable stored birthday leaves the picker on the defaults.
                e.printStackTrace();
            }
        }

        DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                StringBuilder date = new StringBuilder();
                date.append(year);
                date.append("-");
                // Converts the zero-based month to a calendar month. Parts are not zero-padded, so
                // 5 March 1990 becomes "1990-3-5".
                date.append(monthOfYear + 1);
                date.append("-");
                date.append(dayOfMonth);
                // The view and userInfo change only once the server confirms, in updateBirthday's
                // callback.
                updateBirthday(date.toString());
            }
        };
        new DatePickerDialog(this, mDateSetListener, year, monthOfYear, dayOfMonth).show();

    }

    /**
     * 调取编辑性别的管理
     */
    final void pickGender() {
        showGenderDialog();
    }

    private void showGenderDialog() {
        final ActionSheetDialog dialog = new ActionSheetDialog(this,
                getResources().getString(R.string.dialog_title_default), 1);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.getHeaderView().setText(R.string.dialog_gender_title);
        ListView listView = dialog.getListView();
        ArrayList<String> data = new ArrayList<String>();
        // Order matters: the row position is passed to updateGender as the sex value.
        data.add(getString(R.string.dialog_gender_boy));
        data.add(getString(R.string.dialog_gender_girl));

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(MyUserInfoActivity.this, R.layout.list_item_singletext_center, data);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String str = parent.getAdapter().getItem(position).toString();
                updateGender(position, str);
                dialog.dismiss();
            }
        });
    }

    /**
     * 编辑用户昵称
     */
    final void editUsername() {
        // Request code 102; onActivityResult reads the new name from the "userName" extra.
        UserNameModifyActivty.start(MyUserInfoActivity.this, userInfo.username, 102);
    }

    final void editIntro() {
        // Request code 101. onActivityResult reads the new text from the "intro" extra.
        UserIntroModifyActivty.startForResult(MyUserInfoActivity.this, userInfo.intro, 101);
    }

    /**
     * 打开相册中的图片
     */
    final void pickAvatar() {
        // Request code 110. onActivityResult sends the result on to startCrop.
        PublishSelectActivity.startSelect(MyUserInfoActivity.this, false, 3, 1, 110);
    }

    private void uploadAvatar() {
        //上传头像
        final ProgressDialog dialog = ProgressDialog.show(this, null, this.getString(R.string.uploading), true, true);
        String fileName = AppPaths.BASE_DIR + "avatar_tmp.jpg";
        final File f = new File(fileName);
        // Runs only if the crop step wrote the temp file. Otherwise the dialog closes silently.
        if (f.exists()) {
            Map<String, String> params = new HashMap<String, String>();
            RequestManager.getInstance()
                    .uploadAvatar(params, fileName, new AvatarUploadData(),
                            new RequestCallback<AvatarUploadData>() {

                                @Override
                                public void onSuccess(
                                        int statusCode,
                                        Header[] headers,
                                        AvatarUploadData data) {
                                    // The temp file is deleted only on success. After a failure it
                                    // stays on disk and is overwritten by the next crop.
                                    f.delete();
                                    dialog.dismiss();
                                    ToastUtil.showToast(MyUserInfoActivity.this, R.string.upload_success);
                                    // The server-returned photo URL replaces the avatar in the
                                    // session, in userInfo (which is saved) and in the image view.
                                    UserSession.getInstance().setAvatar(data.photo);
                                    userInfo.avatar = data.photo;
                                    userInfo.save();
                                    ImageLoaderUtilV2.instance.setImage(MyUserInfoActivity.this, avatarView, defaultAvatarBitmap, userInfo.avatar, 0, 0, 0, 0, false, 2, 0);

                                }

                                @Override
                                public void onFailure(Throwable error,
                                                      String content) {
                                    ToastUtil.showToast(MyUserInfoActivity.this, R.string.upload_fail);
                                    dialog.dismiss();
                                }

                                @Override
                                public boolean wakeup() {
                                    return true;
                                }

                            });
        } else {
            dialog.dismiss();
        }
    }

    private void bindUserInfo() {
        titleRightView.setVisibility(View.GONE);
        titleView.setText(R.string.data_details);

        //设置头像
        ImageLoaderUtilV2.instance.setImage(this, avatarView, defaultAvatarBitmap, userInfo.avatar, 0, 0, 0, 0, false, 2, 0);


        // 设置名称
        setUsername(userInfo.username);
        // 设置简介
        setIntro(userInfo.intro);
        // Uncertified users have both certification sections hidden rather than left blank.
        if (userInfo.certified) {
            certText.setText(userInfo.certInfo);
        } else {
            // certText keeps whatever text the layout supplies, because only its container is
            // hidden.
            certLayout.setVisibility(View.GONE);
            certExtraLayout.setVisibility(View.GONE);
        }
        // 设置行业
        setIndustry(userInfo.industry, userInfo.industryCategory);

        // 设置地址
        setLocation(userInfo.location);

        // 设置birthday
        setBirthday(userInfo.birthday);

        // 设置标签
        setTag(userInfo.getTagText());

        // 设置学校
        setSchoolText(userInfo.school);

        // 设置额外信息
        setExtraInfo(userInfo.extraInfo);
    }

    private void readIntentData() {
        Bundle b = this.getIntent().getExtras();
        if (b != null) {
            // Expects the Parcelable placed by start under the "userinfo" key.
            userInfo = b.getParcelable("userinfo");
        }
        if (userInfo == null) {
            // finish() only schedules closing the activity. Execution continues in onPageCreate
            // afterwards.
            finish();
        }
    }

    private void findViews() {
        avatarView = (HDImageView) this.findViewById(R.id.avatar);
        badgeView = (HDImageView) this.findViewById(R.id.age_badge);
        secondaryLayout = (LinearLayout) this.findViewById(R.id.secondary_layout);
        avatarLayout = (RelativeLayout) this.findViewById(R.id.avatar_layout);
        usernameView = (TextView) this.findViewById(R.id.name);
        usernameLayout = (RelativeLayout) this.findViewById(R.id.username_layout);
        locationView = (TextView) this.findViewById(R.id.location);
        locationLayout = (RelativeLayout) this.findViewById(R.id.location_layout);
        industryView = (TextView) this.findViewById(R.id.industry);
        industryLayout = (RelativeLayout) this.findViewById(R.id.industry_layout);
        birthdayView = (TextView) this.findViewById(R.id.birthday);
        birthdayLayout = (RelativeLayout) this.findViewById(R.id.birthday_layout);
        introView = (TextView) this.findViewById(R.id.intro);
        genderLayout = (RelativeLayout) this.findViewById(R.id.gender_layout);

        certText = (TextView) this.findViewById(R.id.cert);
        certLayout = (RelativeLayout) this.findViewById(R.id.cert_layout);
        certExtraLayout = (LinearLayout) this.findViewById(R.id.cert_extra_layout);
        extraInfoView = (TextView) this.findViewById(R.id.extra_info);
        schoolView = (TextView) this.findViewById(R.id.school);
        schoolLayout = (RelativeLayout) this.findViewById(R.id.school_layout);
        tagView = (TextView) this.findViewById(R.id.tag_info);
        tagLayout = (RelativeLayout) this.findViewById(R.id.tag_info_layout);
        // This edit view edits the job title shown in extraInfoView, not the intro text.
        introEditView = (CommonDialogEditView) this.findViewById(R.id.dialog_edit_view);
        introEditView.setHint(getString(R.string.modify_job));
        introEditView.setTitle(getString(R.string.modify_your_job));
        // Limits job input to 50 characters.
        introEditView.setMaxCount(50);
    }

    @Override
    protected void onPageCreate(Bundle savedInstanceState) {
        super.onPageCreate(savedInstanceState);
        setContentLayout(R.layout.activity_my_userinfo);

        // The spinner is set up here but never shown by the code below.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.processing));


        // Must run first: findViews is independent, but bindUserInfo and the listeners read
        // userInfo.
        readIntentData();
        findViews();
        // Decoded before bindUserInfo, which passes it to the image loader as the placeholder.
        defaultAvatarBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.default_avatar);
        bindUserInfo();
        bindListeners();

    }

    @Override
    protected void onPageResume() {
        super.onPageResume();
        // Each page lifecycle step sends its own event code for the MY_USER_INFO page: E1 on
        // start, E2 on resume and E3 on stop.
        StatisticsUtil.track(StatPage.MY_USER_INFO, "E2");
    }

    @Override
    protected void onPageStop() {
        super.onPageStop();
        StatisticsUtil.track(StatPage.MY_USER_INFO, "E3");
    }

    @Override
    protected void onPageStart() {
        super.onPageStart();
        StatisticsUtil.track(StatPage.MY_USER_INFO, "E1");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogUtil.log("MyUserInfo return " + resultCode + "---" + requestCode);
        // -1 is Activity.RESULT_OK. Cancelled or failed results are ignored for every request
        // code.
        if (resultCode == -1) {
            if (requestCode == 110) {
                // Step one of the avatar flow: the picked image is cropped, and the crop's result
                // returns here with code 2.
                startCrop(2, data);
            } else if (requestCode == 2) {
                // Step two: the crop has written the temp file, so the upload starts.
                uploadAvatar(); //开始上传头像
            } else if (requestCode == 101) {
                // Edits from the screens for codes 101, 102 and 103 are applied and saved locally
                // here without a server call in this class.
                String editInfo = data.getExtras().getString("intro");
                userInfo.intro = editInfo;
                userInfo.save();
                setIntro(editInfo);
            } else if (requestCode == 102) {
                String editName = data.getExtras().getString("userName");
                userInfo.username = editName;
                userInfo.save();
                setUsername(editName);
            } else if (requestCode == 103) {
                // Replaces the whole tag list from the "list" extra, then redraws the label from
                // getTagText.
                userInfo.tags = (ArrayList<String>) data.getExtras().getSerializable("list");
                userInfo.save();
                setTag(userInfo.getTagText());
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
