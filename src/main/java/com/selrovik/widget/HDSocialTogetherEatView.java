/*
 * Builds a card for one dating entry: a poster image and nickname, a gender and age badge, an
 * action button, and the entry's title, gender requirement, payment type, time, date range,
 * address and note. The layout is inflated once into rootLayout, which is then added as this
 * view's child, and subclasses append further views to it through addContent. bindData fills every
 * field from a DatingInfo and picks icons and colors from two style flags. Those flags must be set
 * before bindData, and setters that overwrite what bindData writes must be called after it. The
 * other public methods toggle visibility, listeners and colors of single parts.
 */
package com.selrovik.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.common.util.PhoneInfoUtil;
import com.selrovik.common.widget.HDImageView;
import com.selrovik.pai.R;
import com.selrovik.pai.netdata.DatingInfo;
import com.selrovik.pai.util.NotificationUtil;
import com.selrovik.pai.util.UserHelper;

public class HDSocialTogetherEatView extends LinearLayout {

    private HDImageView avatarImage;
    private TextView titleText;
    private HDImageView userAvatar;
    private TextView sexText;
    private TextView ageText;
    public TextView button;
    public TextView titleView;
    private TextView genderRequirementText;
    private TextView inviteTypeText;
    private TextView timeText;
    private TextView dateRangeText;
    private TextView addressText;
    private TextView noteText;
    private LinearLayout addressLayout;
    private LinearLayout buttonLayout;
    public LinearLayout userInfoLayout;
    public View titleLineTop;
    public View titleLineBottom;

    public View bottomDivider;
    public LinearLayout extraLayout;
    private ImageView arrowIcon;

    /**
     * Style flags read only inside bindData, so changing one restyles nothing until the next bind.
     */
    private boolean userInfoSexColorAble;
    private boolean userInfoBackViewColorAble;
    private LinearLayout rootLayout;
    public HDSocialTogetherEatView(Context context) {
        super(context);
        initViews();
    }

    public HDSocialTogetherEatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

	
    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false, so the layout params come from this parent while the
        // view itself is added explicitly at the end of this method.
        rootLayout = (LinearLayout) inflater.inflate(R.layout.hd_social_togethereat_layout, this, false);
        avatarImage = (HDImageView) rootLayout.findViewById(R.id.image);
        titleText = (TextView) rootLayout.findViewById(R.id.titleText);
        userAvatar = (HDImageView) rootLayout.findViewById(R.id.userAvatar);
        sexText = (TextView) rootLayout.findViewById(R.id.sexText);
        ageText = (TextView) rootLayout.findViewById(R.id.ageText);
        button = (TextView) rootLayout.findViewById(R.id.button);
        titleView = (TextView) rootLayout.findViewById(R.id.title);
        genderRequirementText = (TextView) rootLayout.findViewById(R.id.genderRequirementText);
        inviteTypeText = (TextView) rootLayout.findViewById(R.id.inviteTypeText);
        timeText = (TextView) rootLayout.findViewById(R.id.timeText);
        dateRangeText = (TextView) rootLayout.findViewById(R.id.dateRangeText);
        addressText = (TextView) rootLayout.findViewById(R.id.addressText);
        addressLayout = (LinearLayout) rootLayout.findViewById(R.id.addressLayout);
        noteText = (TextView) rootLayout.findViewById(R.id.noteText);
        buttonLayout = (LinearLayout) rootLayout.findViewById(R.id.buttonLayout);
        userInfoLayout = (LinearLayout) rootLayout.findViewById(R.id.userInfoLayout);
        titleLineTop = rootLayout.findViewById(R.id.titleLineTop);
        titleLineBottom = rootLayout.findViewById(R.id.titleLineBottom);
        bottomDivider = rootLayout.findViewById(R.id.bottomDivider);
        extraLayout = (LinearLayout) rootLayout.findViewById(R.id.extraLayout);
        arrowIcon = (ImageView) rootLayout.findViewById(R.id.arrowIcon);
        addView(rootLayout);
    }
    
    public void setBottomMargins(int left, int top, int right, int bottom) {
        // LayoutParams here resolves to LinearLayout.LayoutParams, so the cast requires the
        // divider to sit inside a LinearLayout.
        LayoutParams lp = (LayoutParams)bottomDivider.getLayoutParams();
        lp.setMargins(left, top, right, bottom);
        bottomDivider.setLayoutParams(lp);
    }
    
    /**
     * Appends after the inflated card content, inside rootLayout rather than directly in this
     * view.
     */
    public void addContent(View view){
    	rootLayout.addView(view);
    }
    

    public void bindData(DatingInfo datingInfo, Bitmap defaultBitmap,String buttonText,boolean showNote) {
        // Loads avatarUrl into avatarImage, giving defaultBitmap to the loader.
        ImageLoaderUtilV2.instance.setImage(getContext(), avatarImage, defaultBitmap,
                datingInfo.avatarUrl, 0, 0, 0, 0, false, 2, 0);
        
        // A new listener is created on every bind, holding this view and the entry just bound, so
        // a reused card reacts to its latest entry.
        avatarImage.setOnClickListener(new AvatarClickListener(this, datingInfo));

        // Uses the same fitting helper as setTitle, here with maxlen 18 and a width of 110 dp
        // converted to pixels; a later setTitle call replaces this text.
        titleText.setText(NotificationUtil.fitText(getContext(), datingInfo.nickname, 18,
                PhoneInfoUtil.dip2px(getContext(), 110)));

        UserHelper.loadAvatar(getContext(), datingInfo.iconKey, userAvatar, datingInfo.iconUrl);

        Drawable drawableLeft = null;
        // sex 0 and 1 pick the female and male badge: userInfoBackViewColorAble chooses a tinted
        // or a dark gray background, and userInfoSexColorAble chooses the colored icon variant and
        // tint. Any other value empties the badge text, leaves no icon, uses the dark gray
        // background and gives the age the same color as the uncolored variants, without changing
        // the badge text color.
        if (datingInfo.sex == 0) {
            if (userInfoBackViewColorAble) {
                userInfoLayout.setBackgroundColor(getContext().getResources().getColor(R.color.qing_bg_color));
            }else {
                userInfoLayout.setBackgroundColor(getContext().getResources().getColor(R.color.hd_red_activity_darkgray));
            }
            if (userInfoSexColorAble) {
                drawableLeft = getResources().getDrawable(R.drawable.girl2);
                ageText.setTextColor(getContext().getResources().getColor(R.color.qing_color));
                sexText.setTextColor(getContext().getResources().getColor(R.color.qing_color));
			}else {
				drawableLeft = getResources().getDrawable(R.drawable.girl);
                ageText.setTextColor(getContext().getResources().getColor(R.color.zi_color));
                sexText.setTextColor(getContext().getResources().getColor(R.color.zi_color));
			}
            sexText.setText("  ");
        } else if (datingInfo.sex == 1) {
        	if (userInfoBackViewColorAble) {
        		userInfoLayout.setBackgroundColor(getContext().getResources().getColor(R.color.ksb));
			}else {
				 userInfoLayout.setBackgroundColor(getContext().getResources().getColor(R.color.hd_red_activity_darkgray));
			}
           
            if (userInfoSexColorAble) {
				drawableLeft = getResources().getDrawable(R.drawable.male2);
                ageText.setTextColor(getContext().getResources().getColor(R.color.zao_color));
                sexText.setTextColor(getContext().getResources().getColor(R.color.zao_color));
			}else {
				drawableLeft = getResources().getDrawable(R.drawable.male);
                ageText.setTextColor(getContext().getResources().getColor(R.color.zi_color));
                sexText.setTextColor(getContext().getResources().getColor(R.color.zi_color));
			}
            
            sexText.setText("  ");
            
        } else {
            sexText.setText("");
            userInfoLayout.setBackgroundColor(getContext().getResources().getColor(R.color.hd_red_activity_darkgray));
            ageText.setTextColor(getContext().getResources().getColor(R.color.zi_color));
        }

        // setCompoundDrawables needs the bounds already set, so they are taken from the drawable's
        // minimum size first; passing nulls clears an icon left over from a previous bind.
        if (drawableLeft != null) {
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            sexText.setCompoundDrawables(drawableLeft, null, null, null);
        } else {
            sexText.setCompoundDrawables(null, null, null, null);
        }

        // An age of 0 or less empties the field; an age of 25 shows "25" followed by the age
        // suffix.
        if (datingInfo.age > 0) {
            ageText.setText(datingInfo.age + "岁");
        } else {
            ageText.setText("");
        }
        
        button.setText(buttonText);
        // The background is reset on every bind, so setButtonBgDrawable only lasts when it is
        // called after bindData.
        button.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.card_button_bg_width));
        
        

        

        titleView.setText(datingInfo.title);

        // genderLimit values 0 to 3 each get a colored label, and any other value empties the
        // field. For 3, the first four characters, the same words as the label for 0, take the
        // value-0 color and the rest of the string takes a second color.
        if (datingInfo.genderLimit == 0) {
        	SpannableString label = new SpannableString("只约女生");
        	label.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.qing_color)), 0, label.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            genderRequirementText.setText(label);
        } else if (datingInfo.genderLimit == 1) {
        	SpannableString label = new SpannableString("只约男生");
        	label.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.zao_color)), 0, label.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            genderRequirementText.setText(label);
        } else if (datingInfo.genderLimit == 2) {
        	SpannableString label = new SpannableString("男女不限");
        	label.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.hong_color)), 0, label.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            genderRequirementText.setText(label);
        }else if (datingInfo.genderLimit == 3){
        	SpannableString label = new SpannableString("只约女生(可带1名闺蜜)");
        	label.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.qing_color)), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        	label.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.zi_color)), 4, label.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            genderRequirementText.setText(label);
        }else {
            genderRequirementText.setText("");
        }

        // payType 1, 2 and 3 map to fixed labels; any other value, including 0, empties the field.
        if (datingInfo.payType == 1) {
            inviteTypeText.setText("我请客");
        } else if (datingInfo.payType == 2) {
            inviteTypeText.setText("AA");
        } else if (datingInfo.payType == 3) {
        	inviteTypeText.setText("你请客");
        }else {
            inviteTypeText.setText("");
        }

        // drop the last three characters of the time string
        timeText.setText(datingInfo.time.subSequence(0, datingInfo.time.length() - 3));
        // Both ends are joined as given with a dash, so rangeStart 18 and rangeEnd 30 show
        // "18-30".
        dateRangeText.setText(datingInfo.rangeStart + "-" + datingInfo.rangeEnd);

        addressText.setText(datingInfo.address);
        // The note and the arrow exclude each other: with showNote the note text is shown and the
        // arrow is removed, otherwise the arrow is shown and the note is emptied.
        if(showNote){
        	arrowIcon.setVisibility(View.GONE);
            noteText.setText(datingInfo.note);
        }else{
        	arrowIcon.setVisibility(View.VISIBLE);
        	noteText.setText("");
        }
        
    }
    
    /**
     * Overwrites the nickname line that bindData sets, so call it after binding.
     */
    public void setTitle(String title,int maxlen,int width){
    	 titleText.setText(NotificationUtil.fitText(getContext(), title, maxlen,
                 width));
    	
    }
    /**
     * Same effect as setButtonVisibility with VISIBLE or GONE.
     */
    public void setButtonVisible(boolean visible) {
    	if (visible) {
			button.setVisibility(View.VISIBLE);
		}else {
			button.setVisibility(View.GONE);
		}
    }
    public void setUserInfoVisible(boolean visible){
    	if (visible) {
			userInfoLayout.setVisibility(View.VISIBLE);
		}else {
			userInfoLayout.setVisibility(View.GONE);
		}
    }
    /**
     * The same listener goes on both the address row and its text, so a tap on either one triggers
     * it.
     */
    public void setAddrClickLinstner(OnClickListener linstener){
    	addressLayout.setOnClickListener(linstener);
    	addressText.setOnClickListener(linstener);
    }
    
    public void setButtonBgDrawable(Drawable bgDrawable)
    {
    	button.setBackgroundDrawable(bgDrawable);
    }
    public void setButtonClickLinstner(OnClickListener linstener)
    {
    	button.setOnClickListener(linstener);
    }
    public void setButtonVisibility(int visibility)
    {
    	button.setVisibility(visibility);
    }
    
    /**
     * Colors only the inflated root layout; the subclass override also colors its extra row.
     */
    public void setRootViewBgColor(int color){
    	rootLayout.setBackgroundColor(color);
    }
    
    public void setTitleLineVisible(boolean visible){
    	 if (visible) {
    		 titleLineTop.setVisibility(View.VISIBLE);
    		 titleLineBottom.setVisibility(View.VISIBLE);
		}else {
			titleLineTop.setVisibility(View.GONE);
			titleLineBottom.setVisibility(View.GONE);
		}
    }
    /**
     * @param type  1 or 2 selects the title text color; other values leave it unchanged
     */
    public void setTitleType(int type){
    	// The color persists across later bindData calls, which set only titleView's text.
    	if (type == 1) {
			titleView.setTextColor(getContext().getResources().getColor(R.color.hong_color));
		}else if (type == 2) {
			titleView.setTextColor(getContext().getResources().getColor(R.color.hd_social_socitycolor));
		}
    }
    
    /**
     * bindData sets this background itself, so a color set here lasts only until the next bind
     * unless it is applied afterwards.
     */
    public void setUserInfoBgColor(int color){
    	userInfoLayout.setBackgroundColor(color);
    }
    
    /**
     * Takes effect at the next bindData call.
     */
    public void setUserInfoSexColorAble(boolean useColorSex){
    	this.userInfoSexColorAble = useColorSex;
    }
    public void setUserInfoBackViewColorAble(boolean  backColorable){
    	this.userInfoBackViewColorAble = backColorable;
    }
}
