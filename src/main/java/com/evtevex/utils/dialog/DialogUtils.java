/*
 * Builds the app's popup dialogs on top of DialogPlus and runs a queue that shows queued popups
 * one at a time. Callers push CoinDialogBean entries through addCoinBean, and showNextDialog pops
 * the head and dispatches on dialogType to one of the show methods. It does so only when no
 * DialogPlus container is attached to the top activity, no floating-window activity is in front
 * and isShowRegister is clear. Most dismiss paths call showNextDialog again, so closing one popup
 * pulls the next entry. showCustomDialog is the shared builder behind most of them, and
 * dismissDialog and isShowing both work by finding the DialogPlus outermost container in the top
 * activity's content frame.
 */
package com.evtevex.utils.dialog;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.previewlibrary.wight.BezierBannerView;
import com.evtevex.utils.R;
import com.evtevex.utils.bean.CoinDialogBean;
import com.evtevex.utils.bean.CommonResourceBean;
import com.evtevex.utils.bean.Get1v1PriceModel;
import com.evtevex.utils.bean.IDNameBean;
import com.evtevex.utils.bean.InitBean;
import com.evtevex.utils.bean.MonthCardInfo;
import com.evtevex.utils.bean.PayProductListBean;
import com.evtevex.utils.bean.RechargeBean;
import com.evtevex.utils.bean.SignInBean;
import com.evtevex.utils.bean.SocketBeanTv;
import com.evtevex.utils.bean.User;
import com.evtevex.utils.bean.UserInfoBean;
import com.evtevex.utils.common.ComAppAFManager;
import com.evtevex.utils.constant.AppConstants;
import com.evtevex.utils.constant.RxBusTags;
import com.evtevex.utils.constant.SpKeyConfig;
import com.evtevex.utils.databinding.DialogChatSelectSingleRvBinding;
import com.evtevex.utils.databinding.DialogCommonOkOrCancelHastitleBinding;
import com.evtevex.utils.databinding.DialogSetChatPriceBinding;
import com.evtevex.utils.databinding.DialogSetChatPriceMaxBinding;
import com.evtevex.utils.databinding.ViewChargeChatCardBinding;
import com.evtevex.utils.databinding.ViewSendGiftWithChatBinding;
import com.evtevex.utils.dialog.adapter.IntimacyAdapter;
import com.evtevex.utils.gift.bean.GiftCategoryEntity;
import com.evtevex.utils.image.ImageLoaderUtils;
import com.evtevex.utils.inter.AnyListener;
import com.evtevex.utils.manager.BuryingPointManager;
import com.evtevex.utils.manager.IMManager;
import com.evtevex.utils.manager.RouterManager;
import com.evtevex.utils.manager.UserManager;
import com.evtevex.utils.model.PayModel;
import com.evtevex.utils.model.ReChargeUtils;
import com.evtevex.utils.net.ApiURL;
import com.evtevex.utils.net.NetCommon;
import com.evtevex.utils.util.DensityUtil;
import com.evtevex.utils.util.FProcessUtil;
import com.evtevex.utils.util.H5PosterUtil;
import com.evtevex.utils.util.LMediaPlayerManger;
import com.evtevex.utils.util.UIUtils;
import com.evtevex.utils.util.floating_window.FloatingWindowManager;
import com.evtevex.utils.widget.CodeCount;
import com.evtevex.utils.widget.bitmaptransformation.CircleImageView;
import com.evtevex.utils.widget.bitmaptransformation.GlideGifUtil;
import com.evtevex.utils.widget.bitmaptransformation.GlideUtil;
import com.evtevex.utils.widget.bitmaptransformation.MyDividerItemDecoration;
import com.jeremyliao.liveeventbus.LiveEventBus;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;

/**
 * Holds no instance state. The queue, the isShowRegister flag and the two stepper limits are
 * static, so every activity that opens a dialog through these methods shares them.
 */
public class DialogUtils {

    /**
     * Pending popups in arrival order. addCoinBean appends at the tail and showNextDialog removes
     * index 0, so entries come out first-in first-out. Nothing in this class clears the list, so
     * an entry stays until it is popped.
     */
    private static List<CoinDialogBean> coinLocalCache = new ArrayList<>();

    /**
     * While true, showNextDialog returns at its first check and the queue stays frozen. Case 8 of
     * showNextDialog sets it before opening the registration screen. No method in this class sets
     * it back to false, so code elsewhere must clear it before queued popups resume.
     */
    public static boolean isShowRegister = false;

    /**
     * Upper limit for refreshEditTextCoin_Up_Down. Once a plus step makes the sum reach this
     * value, the plus button's step text becomes "0" and the button is greyed.
     */
    private static final int CONST_PRIVATE_PHOTO_MAX = Integer.MAX_VALUE;

    /**
     * Lower limit for refreshEditTextCoin_Up_Down. A minus step that lands at or below 5 sets the
     * minus step to "0". Example: 6 with step -1 gives 5, so the field shows 5 and the minus
     * button is greyed.
     */
    private static final int CONST_PRIVATE_PHOTO_MIN = 5;

    /**
     * Enqueues at the tail and tries to show at once. If a dialog container is already attached,
     * or a guard in showNextDialog fails, the entry waits for the next showNextDialog call from
     * some dismiss path.
     */
    public static void addCoinBean(CoinDialogBean coinBean) {
        coinLocalCache.add(coinBean);
        showNextDialog();
    }

    /**
     * Shows at most one queued popup per call. Calls made while the queue is empty or a dialog
     * container is attached do nothing, so several dismiss paths can call this for the same close
     * without skipping entries.
     */
    public static void showNextDialog() {
        // This check runs on the calling thread. With no top activity (the app in the background)
        // the queue waits for a later call; isFloatActivity reads the top activity's class name.
        if (isShowRegister || FProcessUtil.INSTANCE.getTopActivity() == null || isFloatActivity()) {
            return;
        }
        // The isShowing lookup and the head removal run inside this runnable on the main thread,
        // where view hierarchy access is allowed.
        ThreadUtils.runOnUiThread(() -> {
            if (!isShowing() && coinLocalCache.size() > 0) {
                // The head is removed before dispatch, so an entry whose show method returns early
                // is dropped rather than retried, for example when showCustomDialog gets a null
                // context. Null entries are dropped the same way.
                CoinDialogBean coinBean = coinLocalCache.get(0);
                coinLocalCache.remove(0);
                if (coinBean != null) {
                    // dialogType selects the popup. Values with no case, such as 3 or 11, are
                    // removed and ignored, and the following entry waits until another call
                    // arrives.
                    switch (coinBean.dialogType) {
                        case 1:
                            showCoinDialog(FProcessUtil.INSTANCE.getTopActivity(), true, coinBean.money, coinBean.feco);
                            break;
                        case 2:
                            showMonthCardDialog(coinBean);
                            break;
                        case 4:
                            showSignDay(coinBean);
                            break;
                        case 5:
                            // Type 5 opens no dialog. It only passes oneKeySayBean to
                            // msgCoinClose, so no dismiss from this entry will pull the next one.
                            RxBusTags.INSTANCE.msgCoinClose(coinBean.oneKeySayBean);
                            break;
                        case 6:
                            // Type 6 shows the registration reward popup in the top activity. The
                            // soft keyboard is hidden in the activity that ComAppAFManager reports
                            // as current.
                            ThreadUtils.runOnUiThread(() -> showRegisterSuccessfulDialog(FProcessUtil.INSTANCE.getTopActivity(), true, coinBean));
                            KeyboardUtils.hideSoftInput(ComAppAFManager.getInstance().currentActivity());
                            break;
                        case 7:
                        // Types 7 and 16 share the proclamation popup. It is non-cancelable and
                        // gets no listener, so its OK tap calls showNextDialog and its dismiss
                        // path advances the queue again.
                        case 16:
                            ThreadUtils.runOnUiThread(() -> showProclamationDialog(FProcessUtil.INSTANCE.getTopActivity(), false, coinBean.title, coinBean.describe, null));
                            break;
                        case 8:
                            // Set before the registration screen opens, so every later
                            // showNextDialog call returns at the guard until the flag is cleared.
                            isShowRegister = true;
                            RegisterPerfectInformationActivityDialog.Companion.skipTo(FProcessUtil.INSTANCE.getTopActivity(), coinBean.registerPerfectBean);
                            break;
                        case 9:
                            // Types 9 and 10 pass slideType to the guide and slide-card popups,
                            // which change their behaviour and text by that value.
                            showCardGuideDialog(FProcessUtil.INSTANCE.getTopActivity(), true, coinBean.slideType);
                            break;
                        case 10:
                            showSlideCardDialog(FProcessUtil.INSTANCE.getTopActivity(), true, coinBean.slideType);
                            break;
                        case 12:
                            // Type 12 shows the gift prompt. A null intimacyNum gives the generic
                            // title in sendGiftWithChat.
                            sendGiftWithChat(FProcessUtil.INSTANCE.getTopActivity(), coinBean.socketBean, true, coinBean.intimacyNum);
                            break;
                        case 13:
                            // Activity实现AnyListener回调方法result将回传支付退出
                            Activity topActivity = FProcessUtil.INSTANCE.getTopActivity();
                            // When the activity is not an AnyListener, null is passed. The
                            // pay-failed popup then advances the queue on every dismiss instead of
                            // reporting "13".
                            showPayFailedDialog(topActivity, topActivity instanceof AnyListener ? (AnyListener) topActivity : null);
                            break;
                        case 14:
                            showUserFirstLoginOkCancel();
                            break;
                        case 15:
                            // A type 15 entry with a null rechargeGuide is consumed without
                            // showing anything.
                            if (coinBean.rechargeGuide != null) {
                                DialogCommon.INSTANCE.rechargeGuideDialog(FProcessUtil.INSTANCE.getTopActivity(), true, coinBean.rechargeGuide);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Reward popup showing "+<coinNumber>金币". Both the OK tap and the close tap go through
     * dialog.dismiss(). showNextDialog runs from the dismiss path.
     */
    @SuppressLint("SetTextI18n")
    public static void showCoinDialog(Context context, boolean dismiss, String coinNumber, String describe) {
        View view = showCustomDialog(context, R.layout.dialog_icon_taskl, dismiss, (dialog, v) -> {
            if (v.getId() == R.id.tv_ok) {
                dialog.dismiss();
                try {
                    // The task screen is resolved by class name at runtime. If the class is
                    // missing, the empty catch swallows the exception and the tap only dismisses.
                    Class clazz = Class.forName("com.galrilix.meet.mvvm.view.main.per.mission.MissionActivity");
                    ActivityUtils.startActivity(clazz);
                } catch (Exception e) {

                }
            } else if (v.getId() == R.id.img_close) {
                dialog.dismiss();
            }
        }, dialog -> showNextDialog(), Gravity.CENTER);
        // showCustomDialog returns null for a null context, and in that case no dialog was shown.
        if (view == null) return;
        TextView tv_describe = (TextView) view.findViewById(R.id.tv_describe);
        TextView tv_coin = (TextView) view.findViewById(R.id.tv_coin);
        // Example: coinNumber "20" is shown as +20金币, and describe is shown as given.
        tv_coin.setText("+" + coinNumber + "金币");
        tv_describe.setText(describe);
    }

    /**
     * Runs only when the entry carries cardInfo. month_type "2" shows the daily present popup and
     * "3" the expiry popup. Any other value, or a null cardInfo, shows nothing, so the queue waits
     * for another showNextDialog call.
     */
    public static void showMonthCardDialog(CoinDialogBean coinBean) {
        ThreadUtils.runOnUiThread(() -> {
            if (coinBean.cardInfo != null) {
                MonthCardInfo cardInfo = coinBean.cardInfo;
                if (cardInfo.month_type.equals("2")) {
                    // An empty cardInfo.coin falls back to the text "+10金币". Key "1" comes from
                    // the v_bg tap and claims the day's coins through ReChargeUtils.
                    showMonthDayPresentDialog(FProcessUtil.INSTANCE.getTopActivity(), true, !StringUtils.isEmpty(cardInfo.coin) ? cardInfo.coin : "+10金币", key -> {
                        if (key.equals("1")) {
                            ReChargeUtils.INSTANCE.getMonthDayCoin();
                        }
                    });
                } else if (cardInfo.month_type.equals("3")) {
                    showMonthExpireDialog(FProcessUtil.INSTANCE.getTopActivity(), true, cardInfo.content, key -> {
                        if (key.equals("1")) {
                            // The renew key "1" records the source point before the delayed
                            // payment popup opens.
                            BuryingPointManager.INSTANCE.basePoint("u_Monthly_card_Source", 1, "1");
                            // The payment dialog is posted 500 ms later, once the popup's 300 ms
                            // closing animation has removed it, instead of being shown directly
                            // from this click.
                            ThreadUtils.runOnUiThreadDelayed(() -> {
                                // An empty coin falls back to "30", which showMonthDayExpireDialog
                                // shows as the amount to pay. Keys "1" and "2" from the pay model
                                // both pass the item, tag and pay type on to hike.
                                showMonthDayExpireDialog(FProcessUtil.INSTANCE.getTopActivity(), true, cardInfo.id, !StringUtils.isEmpty(cardInfo.coin) ? cardInfo.coin : "30", (key1, itemData, tag, payType) -> {
                                    if (key1.equals("1") || key1.equals("2")) {
                                        ReChargeUtils.INSTANCE.hike(itemData, tag, payType);
                                    }
                                });
                            }, 500);
                        }
                    });
                }

            }
        });
    }

    /**
     * Opens the non-cancelable sign-in grid on the top activity. Key "1" comes from the sign-in
     * button and starts the network sign-in. The cancel button advances the queue itself.
     */
    public static void showSignDay(CoinDialogBean coinBean) {
        ThreadUtils.runOnUiThread(() -> {
            showSignInDayDialog(FProcessUtil.INSTANCE.getTopActivity(), false, coinBean.signInBeanList, key -> {
                if (key.equals("1")) {
                    signIn();
                }
            });
        });
    }

    /**
     * Agree reports "1" and dissent reports "0" before the dialog closes. The dismiss listener
     * passed is null, but showCustomDialog's own listener still calls showNextDialog on dismiss.
     */
    public static void showAgreementDialog(Context context, AnyListener anyListener) {
        View view = showCustomDialog(context, R.layout.fragment_agree_login, true, (dialog, v) -> {
            int id = v.getId();
            if (id == R.id.tvAgree) {
                if (anyListener != null) {
                    anyListener.result("1");
                }
                dialog.dismiss();
            } else if (id == R.id.tvDissent) {
                if (anyListener != null) {
                    anyListener.result("0");
                }
                dialog.dismiss();
            }
        }, null, Gravity.CENTER);
        if (view == null) return;
        TextView tvLoginAgreementContent = (TextView) view.findViewById(R.id.tvLoginAgreementContent);
        SpannableStringBuilder content = new SpannableStringBuilder();
        content.append("    本应用尊重并保护所有用户的个人隐私权。为了给您提供更准确、更有个性化的服务，本应用会按照隐私协议的规定使用和披露您的个人信息。可阅读《用户服务协议》和《隐私政策》");
        // Character offsets into the sentence above for the two link titles. They must stay in
        // step with the text. A changed sentence moves the links, and an end past the text length
        // makes setSpan throw.
        int CONST_USER_START = 70;
        int CONST_USER_END = 78;
        int CONST_PRIVACY_START = 79;
        int CONST_PRIVACY_END = 85;
        // Each link gets a ClickableSpan for the tap and a ForegroundColorSpan over the same range
        // for the colour. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
        content.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                // Opens the protocol page with no activity. This link and the
                                // privacy link use the same path and differ only in title and in
                                // the "2" or "1" argument.
                                RouterManager.Companion.h5Activity(null, "app/protocol/index.html", "用户服务协议", "", 0, "", "2", false, 0, R.color.white, false, R.color.white, false, R.color.white, true, true, false);

                            }
                        }
                , CONST_USER_START, CONST_USER_END, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(new ForegroundColorSpan(Color.parseColor(Utils.getApp().getString(R.color.login_privacy_text_click))), CONST_USER_START, CONST_USER_END, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                RouterManager.Companion.h5Activity(null, "app/protocol/index.html", "隐私政策", "", 0, "", "1", false, 0, R.color.white, false, R.color.white, false, R.color.white, true, true, false);
                            }
                        }
                , CONST_PRIVACY_START, CONST_PRIVACY_END, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(new ForegroundColorSpan(Color.parseColor(Utils.getApp().getString(R.color.login_privacy_text_click))), CONST_PRIVACY_START, CONST_PRIVACY_END, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The TextView delivers taps to ClickableSpans only with LinkMovementMethod set, so
        // without it the links would not open.
        tvLoginAgreementContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvLoginAgreementContent.setText(content);
        tvLoginAgreementContent.setGravity(Gravity.LEFT);
    }

    /**
     * With type 1, OK opens the bind-phone screen, looked up by class name. With any other type,
     * OK only closes. Both buttons dismiss, and the queue is advanced by showCustomDialog's
     * listener and again by the one passed here.
     */
    public static void showCommonOkCancelDialog(Context context, boolean dismiss, int type) {
        View view = showCustomDialog(context, R.layout.dialog_common_simple_ok_cancel, dismiss, (dialog, v) -> {
            if (v.getId() == R.id.tv_ok) {
                dialog.dismiss();
                if (type == 1) {
                    try {
                        Class clazz = Class.forName("com.galrilix.meet.mvvm.view.main.per.setting.SettingBindPhoneActivity");
                        ActivityUtils.startActivity(clazz);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            } else if (v.getId() == R.id.tv_cancel) {
                dialog.dismiss();
            }
        }, dialog -> showNextDialog(), Gravity.CENTER);
    }

    /**
     * With a listener, OK reports "1". Without one, OK advances the queue directly. Cancel only
     * closes. Each dismiss calls showNextDialog twice, once from showCustomDialog and once from
     * the listener given here.
     */
    public static void showCommonOkOrCancel(Context context, boolean dismiss, String titleContent, String content, AnyListener anyListener) {
        View view = showCustomDialog(context, R.layout.dialog_common_ok_or_cancel, dismiss, (dialog, v) -> {
            if (v.getId() == R.id.tv_ok) {
                dialog.dismiss();
                if (anyListener != null) {
                    anyListener.result("1");
                } else {
                    showNextDialog();
                }
            } else if (v.getId() == R.id.tv_cancel) {
                dialog.dismiss();
            }
        }, dialog -> showNextDialog(), Gravity.CENTER);
        if (view == null) return;
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        // An empty title hides the title view instead of leaving blank space.
        if (!TextUtils.isEmpty(titleContent))
            tv_title.setText(titleContent);
        else tv_title.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(content)) {
            // "###" in the text stands for a line break. Example: "first###second" is shown on two
            // lines.
            if (content.contains("###"))
                content = content.replace("###", "\n");
            tv_content.setText(content);
        } else tv_content.setVisibility(View.GONE);
    }

    /***
     * 不同的签到卡片
     */
    public static void showSignInDayDialog(Context context, boolean dismiss, List<SignInBean> signInBeans, AnyListener anyListener) {
        // anyListener must be non-null, because the sign-in tap calls it without a check. Only the
        // cancel button advances the queue directly. The dismiss path from showCustomDialog also
        // advances it.
        View view = showCustomDialog(context, R.layout.dialog_sign_in_form, dismiss, (dialog, v) -> {
            if (v.getId() == R.id.img_sign_in) {
                dialog.dismiss();
                anyListener.result("1");
            } else if (v.getId() == R.id.img_cancel) {
                dialog.dismiss();
                showNextDialog();
            }
        }, null, Gravity.CENTER);
        if (view == null) return;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        // The grid has four columns. The span lookup gives the last day half a row, 4 / 2 = 2
        // columns, and every other day one column. Example with seven days: the first row holds
        // days 1 to 4, and the second holds days 5 and 6 plus day 7 across two columns, filling 1
        // + 1 + 2 = 4.
        int SPAN = 4;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, SPAN);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == (signInBeans.size() - 1)) {
                    return gridLayoutManager.getSpanCount() / 2;
                } else {
                    return 1;
                }
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        BaseQuickAdapter mAdapter = new BaseQuickAdapter<SignInBean, BaseViewHolder>(R.layout.dialog_sign_in_day_item, signInBeans) {
            @Override
            protected void convert(@NotNull BaseViewHolder helper, SignInBean signInBean) {
                helper.setText(R.id.tv_day_num, String.valueOf(signInBean.dayNumber));
                int photo_res = R.mipmap.icon_sign_in_photo;
                helper.setText(R.id.tv_card_num, "x" + signInBean.cardNumber);
                // The adapter position picks the last-day icon, matching the span lookup. typer
                // "1" uses the coin variants and any other value the plain ones.
                int position = helper.getAdapterPosition();
                if ("1".equals(signInBean.typer)) {
                    photo_res = R.mipmap.icon_sign_in_photo_coin;
                    if (position == (signInBeans.size() - 1))
                        photo_res = R.mipmap.icon_sign_in_gift_coin;
                } else {
                    if (position == (signInBeans.size() - 1))
                        photo_res = R.mipmap.icon_sign_in_gift;
                }
                // isSign == 0 hides both the overlay and the check mark, so only days with a
                // non-zero isSign show as signed.
                helper.setText(R.id.tv_describe, signInBean.describe)
                        .setImageResource(R.id.img_photo, photo_res)
                        .setGone(R.id.v_sign_in_already, signInBean.isSign == 0)
                        .setGone(R.id.img_sign_in_already, signInBean.isSign == 0);
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Success popup shown after sign-in. An empty describe keeps the layout's text. cardNum gets
     * an x prefix, so 3 becomes x3. Inside the popup, only the img_sign_in tap closes it.
     */
    @SuppressLint("SetTextI18n")
    public static void showSignInDaySuccessfulDialog(Context context, boolean dismiss, String describe, int cardNum) {
        View view = showCustomDialog(context, R.layout.dialog_sign_in_successful, dismiss, (dialog, v) -> {
            if (v.getId() == R.id.img_sign_in) {
                dialog.dismiss();
            }
        }, dialog -> showNextDialog(), Gravity.CENTER);
        if (view == null) return;
        TextView tv_card_describe = (TextView) view.findViewById(R.id.tv_card_describe);
        TextView tv_card_num = (TextView) view.findViewById(R.id.tv_card_num);
        if (!TextUtils.isEmpty(describe)) {
            tv_card_describe.setText(describe);
        }
        tv_card_num.setText("x" + cardNum);
    }

    /**
     * Called after the sign-in grid has been dismissed. On a non-null result, the stored card
     * count is updated and the success popup is posted 200 ms later on the UI thread, and its
     * dismiss continues the queue. A null result shows nothing, so the queue is advanced here
     * instead.
     */
    private static void signIn() {
        NetCommon.INSTANCE.signDay(signInResult -> {
            if (signInResult != null) {
                SpKeyConfig.INSTANCE.putSignInCardNum(signInResult.chat_card_num);
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    showSignInDaySuccessfulDialog(FProcessUtil.INSTANCE.getTopActivity(), true, signInResult.describe, signInResult.cardNumber);
                }, 200);
            } else {
                showNextDialog();
            }
        });
    }

    /**
     * Bottom sheet whose layout clicks all go to listener, which decides which ids close it. Every
     * dismiss advances the queue.
     */
    public static void showShareDialog(Context context, OnClickListener listener) {
        ViewHolder viewData = new ViewHolder(R.layout.dialog_share_layout);
        DialogPlus.newDialog(context)
                .setContentHolder(viewData)
                .setContentBackgroundResource(R.color.transparent)
                .setCancelable(true)
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                        showNextDialog();
                    }
                })
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(listener)
                .create()
                .show();
    }

    /**
     * Uses the horizontal layout. Field handling is the same as in the overload below.
     */
    public static View showChoseDialog(Context context, String titleContent, String tvTitleContent, String cancelText, String okText, boolean dismiss, OnClickListener listener, OnDismissListener dismissListener) {
        return showChoseDialog(context, titleContent, tvTitleContent, cancelText, okText, dismiss, listener, dismissListener, false);
    }

    /**
     * Returns the content view, not the dialog. An empty title hides the title and an empty
     * cancelText hides the cancel button. An empty okText keeps the layout's own button text. On
     * dismiss the queue advances before dismissListener runs.
     */
    public static View showChoseDialog(Context context, String titleContent, String tvTitleContent, String cancelText, String okText, boolean dismiss, OnClickListener listener, OnDismissListener dismissListener, boolean isVertical) {
        View contentView = LayoutInflater.from(context).inflate(isVertical ? R.layout.dialog_canel_ok_vertical_with_content : R.layout.dialog_chose, null);
        TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) contentView.findViewById(R.id.dia_tv_title);
        TextView ok = (TextView) contentView.findViewById(R.id.dia_tv_sure);
        TextView cancel = (TextView) contentView.findViewById(R.id.dia_tv_cancel);

        if (!TextUtils.isEmpty(titleContent)) {
            tvTitle.setText(titleContent);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        tvContent.setText(tvTitleContent);
        if (!TextUtils.isEmpty(cancelText)) {
            cancel.setText(cancelText);
        } else {
            cancel.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(okText)) ok.setText(okText);
        ViewHolder viewData = new ViewHolder(contentView);

        DialogPlus.newDialog(context)
                .setContentHolder(viewData)
                .setContentBackgroundResource(R.color.transparent)
                .setCancelable(dismiss)
                .setGravity(Gravity.CENTER)
                .setOnClickListener(listener)
                .setOnDismissListener(dialog -> {
                    showNextDialog();
                    if (dismissListener != null) {
                        dismissListener.onDismiss(dialog);
                    }
                })
                .setOutAnimation(R.anim.out_10)
                .create()
                .show();
        return contentView;
    }

    /**
     * Built with setCancelable(false), so closing is left to listener. The title is the only field
     * filled in.
     */
    public static void showSimpleTrueDialog(Context context, String title, OnClickListener listener) {
        View container = LayoutInflater.from(context).inflate(R.layout.dialog_simpled_confirm_layout, null);
        TextView tvTitle = container.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        ViewHolder viewData = new ViewHolder(container);

        DialogPlus.newDialog(context)
                .setContentHolder(viewData)
                .setContentBackgroundResource(R.color.transparent)
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setOnClickListener(listener)
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialogPlus) {
                        showNextDialog();
                    }
                })
                .setMargin(0, 0, 0, 0)
                .create()
                .show();
    }

    /**
     * A title that is empty or only spaces hides the title row, and a blank ok keeps the layout's
     * button text. Here dismissListener runs before showNextDialog, the reverse of most dialogs in
     * this class.
     */
    public static void showSimpleTrueDialog2(Context context, String title, String message, String ok, boolean dismiss, OnClickListener listener, OnDismissListener dismissListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.logout_must_view, null);
        TextView tv_login_out_title = (TextView) view.findViewById(R.id.tv_login_out_title);
        if (!StringUtils.isTrimEmpty(title)) {
            tv_login_out_title.setText(title);
        } else {
            tv_login_out_title.setVisibility(View.GONE);
        }
        TextView tv_login_out_message = (TextView) view.findViewById(R.id.tv_login_out_message);
        tv_login_out_message.setText(message);
        TextView tv_true = (TextView) view.findViewById(R.id.tv_true);
        if (!StringUtils.isTrimEmpty(ok))
            tv_true.setText(ok);
        ViewHolder viewData = new ViewHolder(view);
        // The 35 dp margins on both sides narrow the centered card.
        DialogPlus.newDialog(context)
                .setContentHolder(viewData)
                .setContentBackgroundResource(R.color.transparent)
                .setCancelable(dismiss)
                .setMargin(SizeUtils.dp2px(35), 0, SizeUtils.dp2px(35), 0)
                .setGravity(Gravity.CENTER)
                .setOnClickListener(listener)
                .setOnDismissListener(dialog -> {
                    if (dismissListener != null)
                        dismissListener.onDismiss(dialog);
                    showNextDialog();
                }).create()
                .show();
    }


    /***
     * 带内容的确认弹窗
     */
    public static DialogPlus showCloseDialogWithContent(Context context, String title, String content, String okStr, boolean dismiss, OnClickListener listener, OnDismissListener dismissListener) {
        // The DialogPlus is returned so the caller can dismiss it. An empty content keeps the
        // layout's text, and on dismiss the queue advances before dismissListener runs.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_close_with_content, null);
        TextView dia_tv_title = (TextView) view.findViewById(R.id.dia_tv_title);
        TextView dia_tv_content = (TextView) view.findViewById(R.id.dia_tv_content);
        TextView dia_tv_sure = (TextView) view.findViewById(R.id.dia_tv_sure);
        if (!TextUtils.isEmpty(title)) {
            dia_tv_title.setText(title);
            dia_tv_title.setVisibility(View.VISIBLE);
        } else {
            dia_tv_title.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(content)) dia_tv_content.setText(content);

        if (!TextUtils.isEmpty(okStr)) dia_tv_sure.setText(okStr);

        ViewHolder viewData = new ViewHolder(view);
        DialogPlus dialog = DialogPlus.newDialog(context)
                .setContentHolder(viewData)
                .setContentBackgroundResource(R.color.transparent)
                .setCancelable(dismiss)
                .setGravity(Gravity.CENTER)
                .setOnClickListener(listener)
                .setOnDismissListener(dialog1 -> {
                    showNextDialog();
                    if (dismissListener != null) {
                        dismissListener.onDismiss(dialog1);
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }

    /***
     * 注册成功   赠送点卡
     */
    @SuppressLint("SetTextI18n")
    public static void showRegisterSuccessfulDialog(Context context, boolean dismiss, CoinDialogBean coinBean) {
        // A tap on any of these background or text views calls dialog.dismiss() and showNextDialog. Taps
        // elsewhere do nothing.
        View view = showCustomDialog(context, R.layout.dialog_register_successful_present_card, dismiss, (dialog, v) -> {
            int id = v.getId();
            if ((id == R.id.cl_bg) || (id == R.id.v_bg) || (id == R.id.v_bg_2) || (id == R.id.v_bg_1) || (id == R.id.tv_title) || (id == R.id.tv_describe)) {
                dialog.dismiss();
                showNextDialog();
            }
        }, dialog -> {
            showNextDialog();
        }, Gravity.CENTER);
        if (view == null) return;
        ConstraintLayout cl_bg = (ConstraintLayout) view.findViewById(R.id.cl_bg);
        ImageView v_bg = (ImageView) view.findViewById(R.id.v_bg);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_describe = (TextView) view.findViewById(R.id.tv_describe);
        TextView tv_card_num = (TextView) view.findViewById(R.id.tv_card_num);
        TextView tv_other_describe = (TextView) view.findViewById(R.id.tv_other_describe);
        // Only non-empty fields, and a cardNumber above zero, replace the layout's defaults.
        // Example: cardNumber 2 shows x2, while 0 keeps the layout text.
        if (!TextUtils.isEmpty(coinBean.title))
            tv_title.setText(coinBean.title);
        if (!TextUtils.isEmpty(coinBean.describe))
            tv_describe.setText(coinBean.describe);
        if (coinBean.cardNumber > 0) {
            tv_card_num.setText("x" + coinBean.cardNumber);
        }
        if (!TextUtils.isEmpty(coinBean.otherDescribe))
            tv_other_describe.setText(coinBean.otherDescribe);

        //文字开始动画
        Animator mFadingInAnimator = AnimatorInflater.loadAnimator(context, R.animator.scale_x_y);
        mFadingInAnimator.setTarget(cl_bg);
        mFadingInAnimator.start();

        //背景开始动画
        RotateAnimation animation = new RotateAnimation(
                0f, 2000 * 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // 2000 turns over 100 * 60000 = 6,000,000 ms is 3000 ms per turn, a steady spin under
        // LinearInterpolator. The INFINITE repeat restarts it after that span.
        animation.setDuration(100 * 60000);//设置动画持续时间
        animation.setRepeatCount(Animation.INFINITE);//设置重复次数
        animation.setInterpolator(new LinearInterpolator());
        animation.setFillAfter(true);
        // setAnimation only attaches the animation. It starts when v_bg is next drawn.
        v_bg.setAnimation(animation);

        // Plays the bundled sound through the shared media player. The null check skips playback
        // when no descriptor comes back.
        AssetFileDescriptor afd = context.getResources().openRawResourceFd(R.raw.present_card);
        if (afd != null) {
            LMediaPlayerManger.getInstance().playLocalSource(afd);
        }
    }

    /**
     * Picker with year, month, day, hour and minute wheels and no seconds. The range runs from
     * nine years ago to now, and the picker opens on now. isOut chooses the start or end title.
     * The picker is attached to the activity's content frame.
     */
    public static void showTimePicker(boolean isOut, Activity activity, OnTimeSelectListener listener) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -9);
        // Adding zero years leaves endDate at the current moment.
        endDate.add(Calendar.YEAR, 0);
        TimePickerBuilder builder = new TimePickerBuilder(activity, listener)
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .setType(new boolean[]{true, true, true, true, true, false});
        builder.setCancelColor(ContextCompat.getColor(Utils.getApp(), R.color.c_151515))
                .setSubmitColor(ContextCompat.getColor(Utils.getApp(), R.color.c_151515))
                .setTitleBgColor(ContextCompat.getColor(Utils.getApp(), R.color.c_F4F4F4))
                .setTitleText(isOut ? "开始时间" : "结束时间")
                .setRangDate(startDate, endDate)
                .setDate(endDate)
                .build()
                .show();

    }

    /**
     * Birthday picker. startDate is 100 years before today and endDate 18 years before today, and
     * endDate is also passed to setDate().
     */
    public static void showBirthdayPicker(Activity activity, OnTimeSelectListener listener) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -100);
        endDate.add(Calendar.YEAR, -18);
        // Only the year, month and day wheels are shown. Content-frame attachment and colours are
        // the same as in showTimePicker.
        TimePickerBuilder builder = new TimePickerBuilder(activity, listener)
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .setType(new boolean[]{true, true, true, false, false, false});
        builder.setCancelColor(ContextCompat.getColor(Utils.getApp(), R.color.c_151515))
                .setSubmitColor(ContextCompat.getColor(Utils.getApp(), R.color.c_151515))
                .setTitleBgColor(ContextCompat.getColor(Utils.getApp(), R.color.c_F4F4F4))
                .setRangDate(startDate, endDate)
                .setDate(endDate)
                .build()
                .show();

    }

    /**
     * Wheel picker over data. Labels use IDNameBean.name or toString, and content is matched
     * against IDNameBean.id to pick the starting item. Submit reports the item under the wheel.
     * Cancel closes through DialogPlus, whose dismiss listener advances the queue.
     */
    public static <T> DialogPlus showChooseDialogWithContent(Context context, String title, String content, ArrayList<T> data,
                                                    boolean dismiss, SingleSelectListener<T> listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_pickerview, null);
        WheelView wv = (WheelView) view.findViewById(R.id.wv);
        wv.setCyclic(false);
        WheelAdapter<String> wheelAdapter = new WheelAdapter<String>() {
            @Override
            public int getItemsCount() {
                return data.size();
            }

            @Override
            public String getItem(int index) {
                Object object = data.get(index);
                if (object instanceof IDNameBean) {
                    return ((IDNameBean) object).name;
                }
                return object.toString();
            }

            // The loop matches ids only while items are IDNameBean. At the first other item it
            // stops and falls back to data.indexOf, which compares content to the elements
            // themselves. Example: ids "1", "2", "3" with content "2" give 1, and a list of plain
            // strings containing "b" finds "b" by equality.
            @Override
            public int indexOf(String o) {
                if (o == null) {
                    return -1;
                }
                for (int i = 0; i < data.size(); i++) {
                    Object object = data.get(i);
                    if (object instanceof IDNameBean) {
                        if (o.equals(((IDNameBean) object).id)) {
                            return i;
                        }
                    } else {
                        break;
                    }
                }
                return data.indexOf(o);
            }
        };
        wv.setAdapter(wheelAdapter);
        // indexOf gives -1 for a null content or when nothing matches.
        wv.setCurrentItem(wheelAdapter.indexOf(content));
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        ViewHolder viewData = new ViewHolder(view);
        DialogPlus dialog = DialogPlus.newDialog(context)
                .setContentHolder(viewData)
                .setContentBackgroundResource(R.color.transparent)
                .setCancelable(dismiss)
                .setGravity(Gravity.BOTTOM)
                .setOnDismissListener(dialog1 -> {
                    showNextDialog();
                })
                .setOutMostMargin(0, 0, 0, 0)
                .create();
        dialog.show();
        view.findViewById(R.id.btnCancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            int index = wv.getCurrentItem();
            // The index is bounds-checked, so an empty list or an out-of-range wheel position
            // reports nothing.
            if (listener != null && index >= 0 && index < data.size()) {
                listener.selected(data.get(index));
            }
            // The dialog view is detached through dismissDialog instead of dialog.dismiss(), and
            // dismissDialog advances the queue itself.
            dismissDialog(context);
        });
        return dialog;
    }

    /**
     * Same flow as showChooseDialogWithContent, but for User: the wheel shows nickname and content
     * is matched against uid.
     */
    public static <T> DialogPlus showChooseDialogWithContentForPeople(Context context, String title, String content, ArrayList<T> data,
                                                             boolean dismiss, SingleSelectListener<T> listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_pickerview, null);
        WheelView wv = (WheelView) view.findViewById(R.id.wv);
        wv.setCyclic(false);
        WheelAdapter<String> wheelAdapter = new WheelAdapter<String>() {
            @Override
            public int getItemsCount() {
                return data.size();
            }

            @Override
            public String getItem(int index) {
                Object object = data.get(index);
                if (object instanceof User) {
                    return ((User) object).nickname;
                }
                return object.toString();
            }

            @Override
            public int indexOf(String o) {
                if (o == null) {
                    return -1;
                }
                for (int i = 0; i < data.size(); i++) {
                    Object object = data.get(i);
                    if (object instanceof User) {
                        if (o.equals(((User) object).uid)) {
                            return i;
                        }
                    } else {
                        break;
                    }
                }
                return data.indexOf(o);
            }
        };
        wv.setAdapter(wheelAdapter);
        wv.setCurrentItem(wheelAdapter.indexOf(content));
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        ViewHolder viewData = new ViewHolder(view);
        DialogPlus dialog = DialogPlus.newDialog(context)
                .setContentHolder(viewData)
                .setContentBackgroundResource(R.color.transparent)
                .setCancelable(dismiss)
                .setGravity(Gravity.BOTTOM)
                .setOnDismissListener(dialog1 -> {
                    showNextDialog();
                })
                .setOutMostMargin(0, 0, 0, 0)
                .create();
        dialog.show();
        view.findViewById(R.id.btnCancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            int index = wv.getCurrentItem();
            if (listener != null && index >= 0 && index < data.size()) {
                listener.selected(data.get(index));
            }
            // Detaches the dialog view directly, and dismissDialog advances the queue itself.
            dismissDialog(context);
        });
        return dialog;
    }

    /**
     * Receives the chosen element from the two wheel pickers, typed as the list's element type.
     */
    public interface SingleSelectListener<T> {
        public void selected(T data);
    }

    /**
     * Runs on the UI thread. An empty list only shows a toast. The first gift is preselected by
     * writing select on the caller's own entries, which both the grid and the confirm scan read.
     */
    public static void askGift(Context context, List<GiftCategoryEntity.GiftEntity> giftList, AnyListener anyListener) {
        ThreadUtils.runOnUiThread(() -> {
            if (giftList.size() < 1) {
                ToastUtils.showShort("礼物列表初始化失败");
                return;
            }
            giftList.get(0).select = true;
            ViewHolder vd = new ViewHolder(R.layout.dialog_ask_gift);
            DialogPlus.newDialog(context)
                    .setContentHolder(vd)
                    .setContentBackgroundResource(R.color.transparent)
                    .setCancelable(true)
                    .setGravity(Gravity.CENTER)
                    .setOnDismissListener(dialog1 -> {
                        showNextDialog();
                    })
                    .setOnClickListener((dialog, v) -> {
                        // With a listener, confirm reports the id of the first selected gift and
                        // closes. If no gift is selected, a toast shows and the dialog stays open.
                        // Without a listener, confirm only closes. Close reports null.
                        if (v.getId() == R.id.dia_tv_sure) {
                            GiftCategoryEntity.GiftEntity select = null;
                            if (anyListener != null) {
                                for (GiftCategoryEntity.GiftEntity data : giftList) {
                                    if (data.select) {
                                        select = data;
                                        break;
                                    }
                                }
                                if (select == null) {
                                    ToastUtils.showShort("请选择礼物");
                                    return;
                                }

                                anyListener.result(select.getId());
                            }
                            dialog.dismiss();
                        } else if (v.getId() == R.id.iv_close) {
                            if (anyListener != null) {
                                anyListener.result(null);
                            }
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
            // The inflated view exists only after show(), so the grid is wired up afterwards.
            View view = vd.getInflatedView();
            RecyclerView recyclerView = view.findViewById(R.id.rv);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            BaseQuickAdapter adapter = new BaseQuickAdapter<GiftCategoryEntity.GiftEntity, BaseViewHolder>(R.layout.item_ask_gift, giftList) {
                @Override
                protected void convert(@NotNull BaseViewHolder helper, GiftCategoryEntity.GiftEntity giftEntity) {
                    helper.setText(R.id.tv_name, giftEntity.getTitle())
                            .setText(R.id.tv_coin, giftEntity.getPrice());
                    ImageLoaderUtils.INSTANCE.setImAvatarBorder(helper.itemView.getContext(), InitBean.imgAddPrefix(giftEntity.getIcon()),
                            helper.getView(R.id.iv), 0, 0, R.drawable.default_avatar, true, "");
                    helper.setBackgroundResource(R.id.iv_bg, giftEntity.select ? R.drawable.shape_10_f8844d : 0);
                }

                // Partial-update path: when a payload is present, only the iv_bg selection
                // background is refreshed.
                @Override
                protected void convert(@NonNull BaseViewHolder helper, GiftCategoryEntity.GiftEntity item, @NonNull List payloads) {
                    super.convert(helper, item, payloads);
                    helper.setBackgroundResource(R.id.iv_bg, item.select ? R.drawable.shape_10_f8844d : 0);
                }
            };
            // Single selection. Every entry's flag is rewritten, then the whole range is rebound
            // with payload 1, which routes to the payload overload.
            adapter.setOnItemClickListener((quickAdapter, itemView, position) -> {
                for (int i = 0; i < giftList.size(); i++) {
                    giftList.get(i).select = position == i;
                }
                adapter.notifyItemRangeChanged(0, giftList.size(), 1);
            });
            recyclerView.setAdapter(adapter);
        });
    }

    /**
     * The returned view is bound without a null check, so context must be non-null. anyListener
     * must also be non-null, because the gift tap reports an empty string to it. giftCard gets the
     * 金币 suffix, so "50" becomes 50 金币.
     */
    @SuppressLint("SetTextI18n")
    public static void chargeChatCard(Context context, String content, String giftCard, AnyListener anyListener) {
        ViewChargeChatCardBinding binding = ViewChargeChatCardBinding.bind(showCustomDialog(context, R.layout.view_charge_chat_card, true, (dialog, v) -> {
            if (v.getId() == R.id.ll_gift) {
                anyListener.result("");
                dialog.dismiss();
            } else if (v.getId() == R.id.iv_close) {
                dialog.dismiss();
            } else if (v.getId() == R.id.ll_hangup) {
                dialog.dismiss();
            }
        }, dialog -> {
            showNextDialog();
        }, Gravity.CENTER));
        binding.containerContent.setText(content);
        binding.llGift.setText(giftCard + " 金币");
    }

    /**
     * Gift prompt whose text and timer depend on socketBeanTv.types. The gift tap posts
     * socketBeanTv on the send-gift bus event and closes. Close and hang-up only close. Types 1 to
     * 7 and 9 run a 5-second countdown on llGift with 1-second ticks, and its listener closes the
     * popup if it is still attached.
     */
    @SuppressLint("SetTextI18n")
    public static void sendGiftWithChat(Context context, SocketBeanTv socketBeanTv, boolean dismiss, String intimacyNum) {
        ViewSendGiftWithChatBinding send = ViewSendGiftWithChatBinding.bind(showCustomDialog(context, R.layout.view_send_gift_with_chat, dismiss, (dialog, v) -> {
            if (v.getId() == R.id.ll_gift) {
                LiveEventBus.get("event_send_gift_submit").post(socketBeanTv);
                dialog.dismiss();
            } else if (v.getId() == R.id.iv_close) {
                dialog.dismiss();
            } else if (v.getId() == R.id.ll_hangup) {
                dialog.dismiss();
            }
        }, dialog -> {
            showNextDialog();
        }, Gravity.CENTER));
        // The gift image path gets the shared prefix before Glide loads it.
        Glide.with(context).load(InitBean.imgAddPrefix(socketBeanTv.liwu_path)).into(send.giftImg);
        AppConstants.Companion companion = AppConstants.Companion;
        if (companion.pName() == AppConstants.MAJIA.COMEMEET) {
            send.llGift.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
        // 倒计时结束后自动关闭弹窗 (only while this popup is still up, not whichever dialog followed it)
        AnyListener countDownListener = result -> {
            if (send.getRoot().isAttachedToWindow()) dismissDialog(context);
        };
        // types must be non-null. Values outside 1 to 9 keep the layout's own text and start no
        // countdown.
        String types = socketBeanTv.types;
        // With intimacyNum, the title reads 亲密度到达 plus the value, so "520" gives 亲密度到达520. A null
        // value uses 温馨提示.
        if (types.equals("1") || types.equals("2") || types.equals("3") || types.equals("9")) {
            if (intimacyNum == null) {
                send.containerTitle.setText("温馨提示");
            } else {
                send.containerTitle.setText("亲密度到达" + intimacyNum);
                if (companion.pName() == AppConstants.MAJIA.SEARCHLOVE) {
                    send.containerTitle.setTextColor(ContextCompat.getColor(context, R.color.c_ffb413));
                }
            }
            send.containerContent.setText("送个礼物纪念下？");
            CodeCount codeCount = new CodeCount(5000L, 1000L, send.llGift, context);
            codeCount.setListener(countDownListener);
            codeCount.start();
            send.llHangup.setVisibility(View.GONE);
        } else if (types.equals("4") || types.equals("5") || types.equals("6")) {
            send.containerTitle.setText("温馨提示");
            send.containerContent.setText("送个礼物纪念下？");
            send.llHangup.setVisibility(View.GONE);
            CodeCount codeCount = new CodeCount(5000L, 1000L, send.llGift, context);
            codeCount.setListener(countDownListener);
            codeCount.start();
        } else if (types.equals("7")) {
            send.containerTitle.setText("通话结束");
            send.containerContent.setText("喜欢她送她个小礼物");
            send.llHangup.setVisibility(View.GONE);
            CodeCount codeCount = new CodeCount(5000L, 1000L, send.llGift, context);
            codeCount.setListener(countDownListener);
            codeCount.start();
        } else if (types.equals("8")) {
            send.containerTitle.setText("温馨提示");
            send.containerContent.setText("亲密度不足无法完成操作哦~ \n送她个" + socketBeanTv.liwu_name + "解锁全部功能");
            if (companion.pName() == AppConstants.MAJIA.SEARCHLOVE) {
                send.containerContent.setTextColor(ContextCompat.getColor(context, R.color.c_yf_unread_error));
            }
            send.llHangup.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Bottom list of options. The one-element array is a mutable flag that the lambdas can change.
     * It is set when an item is picked, so the dismiss listener reports ("", -1) only for closes
     * without a pick. Price rows are shown only for users whose sex is "2", and report ("价格", 1),
     * 2 or 3.
     */
    public static DialogPlus showChatSelectSingleMultiple(Context context, List<String> list, DialogSelectListener listener) {
        ViewHolder viewHolder = new ViewHolder(R.layout.dialog_chat_select_single_rv);
        boolean[] isSelected = {false};
        DialogPlus dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(viewHolder)
                .setContentBackgroundResource(R.color.transparent)
                .setCancelable(true)
                .setGravity(Gravity.BOTTOM)
                .setOnDismissListener(dialog -> {
                    if (!isSelected[0]) {
                        if (listener != null) {
                            listener.select("", -1);
                        }
                    }
                    showNextDialog();
                })
                .setOutMostMargin(0, 0, 0, 0)
                .setOnBackPressListener(DialogPlus::dismiss).create();
        dialogPlus.show();
        final DialogChatSelectSingleRvBinding binding = DialogChatSelectSingleRvBinding.bind(viewHolder.getInflatedView());
        // getUser() and its sex field are read without null checks, so a signed-in user must exist
        // when this opens.
        if (UserManager.INSTANCE.getUser().sex.equals("2")) {
            binding.contentPrice.setVisibility(View.VISIBLE);
        } else {
            binding.contentPrice.setVisibility(View.GONE);
        }
        // listener is used without a check in the row, item and cancel handlers, so it must be
        // non-null even though the dismiss listener checks it.
        binding.rlMsgPrice.setOnClickListener(v -> {
            listener.select("价格", 1);
            dismissDialog(context);
        });
        binding.rlVoicePrice.setOnClickListener(v -> {
            listener.select("价格", 2);
            dismissDialog(context);
        });
        binding.rlAudioPrice.setOnClickListener(v -> {
            listener.select("价格", 3);
            dismissDialog(context);
        });

        binding.rv.setLayoutManager(new LinearLayoutManager(context));
        BaseQuickAdapter mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.dialog_select_single_chat_rv_item, list) {
            @Override
            protected void convert(@NotNull BaseViewHolder helper, String s) {
                helper.setText(R.id.tv, s);
            }
        };
        // The flag is set before the dialog is detached. Then the picked text and its position are
        // reported.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            isSelected[0] = true;
            try {
                dismissDialog(context);
            } catch (Exception e) {
            }
            listener.select(list.get(position), position);
        });
        binding.rv.setAdapter(mAdapter);
        // Cancel detaches the dialog and reports ("", -1), the same value a plain dismiss reports.
        viewHolder.getInflatedView().findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            try {
                dismissDialog(context);
            } catch (Exception e) {
            }
            listener.select("", -1);
        });
        return dialogPlus;
    }


    /**
     * Same flow as showChatSelectSingleMultiple without the price rows. Rows are separated by a
     * 0.8 dp divider in the c_f5f5f5 colour.
     */
    public static DialogPlus showSelectSingleMultiple(Context context, List<String> list, DialogSelectListener listener) {
        ViewHolder viewHolder = new ViewHolder(R.layout.dialog_select_single_rv);
        boolean[] isSelected = {false};
        DialogPlus dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(viewHolder)
                .setContentBackgroundResource(R.color.transparent)
                .setCancelable(true)
                .setGravity(Gravity.BOTTOM)
                .setOnDismissListener(dialog -> {
                    if (!isSelected[0]) {
                        if (listener != null) {
                            listener.select("", -1);
                        }
                    }
                    showNextDialog();
                })
                .setOutMostMargin(0, 0, 0, 0)
                .setOnBackPressListener(DialogPlus::dismiss).create();
        dialogPlus.show();

        RecyclerView rv = viewHolder.getInflatedView().findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.addItemDecoration(new MyDividerItemDecoration(DensityUtil.INSTANCE.dip2px(0.8f), ContextCompat.getColor(context, R.color.c_f5f5f5), true));
        BaseQuickAdapter mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.dialog_select_single_rv_item, list) {
            @Override
            protected void convert(@NotNull BaseViewHolder helper, String s) {
                helper.setText(R.id.tv, s);
            }
        };
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            isSelected[0] = true;
            try {
                dismissDialog(context);
            } catch (Exception e) {
            }
            listener.select(list.get(position), position);
        });
        rv.setAdapter(mAdapter);
        viewHolder.getInflatedView().findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            try {
                dismissDialog(context);
            } catch (Exception e) {
            }
            listener.select("", -1);
        });
        return dialogPlus;
    }

    /**
     * Intimacy explanation with both avatars and a level list. context is cast to Activity
     * whenever an icon is non-blank, so it must be an Activity then. The value gets a degree mark,
     * so 25 shows as 亲密度：25℃, and IntimacyAdapter receives the same value.
     */
    @SuppressLint("SetTextI18n")
    public static void showIntimacyDialog(Context context, boolean dismiss, int current_intimacy,
                                          String user_icon, String bless_icon) {
        View view = showCustomDialog(context, R.layout.dialog_intimacy_explain, dismiss, (dialog, v) -> {
            // Intimacy explanation dialog dismiss
            if (v.getId() == R.id.img_close || v.getId() == R.id.cl) {
                dialog.dismiss();
            }
        }, dialog -> {
            showNextDialog();
        }, Gravity.CENTER);
        if (view == null) return;
        TextView tv_intimacy = (TextView) view.findViewById(R.id.tv_intimacy);
        CircleImageView img_boy = (CircleImageView) view.findViewById(R.id.img_boy);
        CircleImageView img_girl = (CircleImageView) view.findViewById(R.id.img_girl);
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv);
        tv_intimacy.setText("亲密度：" + current_intimacy + "℃");
        if (!StringUtils.isTrimEmpty(user_icon))
            GlideUtil.INSTANCE.loadCornersIms((Activity) context, user_icon, img_boy, 0);
        if (!StringUtils.isTrimEmpty(bless_icon))
            GlideUtil.INSTANCE.loadCornersIms((Activity) context, bless_icon, img_girl, 0);
        rv.setLayoutManager(new LinearLayoutManager(context));
        IntimacyAdapter adapter = new IntimacyAdapter(context, current_intimacy);
        rv.setAdapter(adapter);
    }

    /**
     * The central builder for most dialogs here. It returns the inflated content view, or null
     * when context is null. layoutId is the layout resource id.
     */
    public static View showCustomDialog(Context context, int layoutId, boolean dismiss, OnClickListener listener, OnDismissListener dismissListener, int gravity) {
        if (context == null) return null;
        LayoutInflater inflater = LayoutInflater.from(context);
        View container = inflater.inflate(layoutId, null);
        ViewHolder viewData = new ViewHolder(container);
        // Callers pass Gravity.CENTER. Zero or a negative value also falls back to
        // center.
        if (gravity <= 0) {
            gravity = Gravity.CENTER;
        }
        // The overlay uses the shared dim colour, and the content background is transparent so the
        // layout draws its own card.
        DialogPlus.newDialog(context)
                .setContentHolder(viewData)
                .setOverlayBackgroundResource(R.color.dialog_custom_bg_color)
                .setContentBackgroundResource(R.color.transparent)
                .setCancelable(dismiss)
                .setGravity(gravity)
                .setOnDismissListener(dialog -> {
                    // showNextDialog runs before the caller's listener on every dismiss, so
                    // passing null still advances the queue.
                    showNextDialog();
                    if (dismissListener != null) {
                        dismissListener.onDismiss(dialog);
                    }
                })
                .setOnClickListener(listener)
                .create()
                .show();
        // The view is returned after show(), so callers fill its fields while the dialog is
        // already on screen.
        return container;
    }

    /**
     * Detaches a dialog by removing DialogPlus's outermost container from the activity's content
     * frame, without calling DialogPlus.dismiss, then advances the queue. A null or non-Activity
     * context falls back to the top activity. Any exception, such as a null activity, is
     * swallowed, and showNextDialog is then skipped.
     */
    public static void dismissDialog(Context context) {
        try {
            Activity activity = context == null ? FProcessUtil.INSTANCE.getTopActivity() : context instanceof Activity ? (Activity) context : FProcessUtil.INSTANCE.getTopActivity();
            // findViewById returns the first matching container, so when dialogs are stacked each
            // call removes only one.
            View dialogView = activity.findViewById(R.id.dialogplus_outmost_container);
            if (dialogView != null) {
                ((ViewGroup) activity.getWindow().getDecorView()
                        .findViewById(android.R.id.content)).removeView(dialogView);
            }
            showNextDialog();
        } catch (Exception e) {

        }
    }

    /**
     * True only when a DialogPlus container is found in the top activity and is a direct child of
     * its content frame. A missing activity, a missing container or any exception gives false,
     * which lets showNextDialog go ahead.
     */
    public static boolean isShowing() {
        try {
            Activity activity = FProcessUtil.INSTANCE.getTopActivity();
            if (activity == null) return false;
            View dialogView = activity.findViewById(R.id.dialogplus_outmost_container);
            if (dialogView != null) {
                ViewGroup container = (ViewGroup) activity.getWindow().getDecorView()
                        .findViewById(android.R.id.content);
                int index = container.indexOfChild(dialogView);
                if (index >= 0) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Bottom payment sheet. Numbers are kept in view tags because updateCoinTotal reads them back
     * from there. It is called once the price and coin tags are set, and again on each month-card
     * toggle. No dismiss listener is set, so closing this sheet does not advance the queue.
     */
    public static View showCoinPayDialog2(String no_coin, PayProductListBean.ProductListBean data, PayProductListBean.ProductListBean.MonthCard cardInfo, Context context, OnClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_coin_pay2, null);
        // Each stored flag below 1 shows its payment view. With both flags at 1 or more, the whole
        // row is hidden. With one option hidden, v_4 gets the image of the remaining one.
        boolean showAli = SPUtils.getInstance().getInt("C60b1b7d79e1da") < 1;
        boolean showWei = SPUtils.getInstance().getInt("C60e6bcabbd136") < 1;
        if (!showAli && !showWei) {
            view.findViewById(R.id.v_4).setVisibility(View.GONE);
            view.findViewById(R.id.v_alipy).setVisibility(View.GONE);
            view.findViewById(R.id.v_wechat).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.v_4).setVisibility(View.VISIBLE);
            view.findViewById(R.id.v_alipy).setVisibility(showAli ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.v_wechat).setVisibility(showWei ? View.VISIBLE : View.GONE);
            if (!showAli)
                ((ImageView) (view.findViewById(R.id.v_4))).setImageResource(R.drawable.pay_wechat_216);
            if (!showWei)
                ((ImageView) (view.findViewById(R.id.v_4))).setImageResource(R.drawable.pay_ali_216);
        }


        ((TextView) (view.findViewById(R.id.tv_10))).setText("充值金额 " + no_coin + "元");
        ((TextView) (view.findViewById(R.id.tv_10))).setTag(no_coin);
        ((TextView) (view.findViewById(R.id.tv_coin_1))).setText(data.goldcoin + "金币");
        ((TextView) (view.findViewById(R.id.tv_coin_1))).setTag(data.goldcoin);
        // The bonus group is shown only when icon_sign_type is set. Otherwise tv_coin_2 has no tag
        // and counts as 0 in the total.
        if (StringUtils.isEmpty(data.icon_sign_type)) {
            view.findViewById(R.id.g11).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.g11).setVisibility(View.VISIBLE);
            ((TextView) (view.findViewById(R.id.tv_12))).setText(data.icon_sign_type);
            ((TextView) (view.findViewById(R.id.tv_coin_2))).setText(data.addcoin + "金币");
            ((TextView) (view.findViewById(R.id.tv_coin_2))).setTag(data.addcoin);
        }
        updateCoinTotal(view);
        view.findViewById(R.id.tv_agreement_select).setSelected(true);

        ViewHolder viewData = new ViewHolder(view);
        DialogPlus viewPlus = DialogPlus.newDialog(context)
                .setContentHolder(viewData)
                .setContentBackgroundResource(R.color.transparent)
                .setCancelable(true)
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(listener)
                .create();
        viewPlus.show();
        // A null cardInfo hides the month-card group. Otherwise the card starts unselected, so its
        // price and coins join the total only after a tap on iv_23.
        if (cardInfo == null) {
            view.findViewById(R.id.g2).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.g2).setVisibility(View.VISIBLE);
            ((TextView) (view.findViewById(R.id.tv_21))).setText("开通月卡每天免费领" + cardInfo.day_give_coin + "金币");

            ((TextView) (view.findViewById(R.id.tv_22))).setText(cardInfo.price + "元/月");
            ((TextView) (view.findViewById(R.id.tv_22))).setTag(cardInfo.price);
            ((ImageView) (view.findViewById(R.id.iv_23))).setSelected(false);
            ((TextView) (view.findViewById(R.id.tv_24))).setText(cardInfo.pay_give_coin + "金币");
            ((TextView) (view.findViewById(R.id.tv_24))).setTag(cardInfo.pay_give_coin);
            view.findViewById(R.id.iv_23).setOnClickListener(v -> {
                v.setSelected(!v.isSelected());
                updateCoinTotal(view);
            });
        }
        return view;
    }

    /**
     * Receives the outcome of showLackMoneyDialog. A close reports type "3" with a null item.
     */
    public interface LackMoneyCallback {
        /***
         *
         * @param type 1 微信 2 支付宝 3 弹窗关闭
         * @param itemData 充值项目
         */
        public void money(String type, RechargeBean itemData);
    }

    /**
     * Records which option was tapped ("1" is logged as "1", anything else as "0"), detaches the
     * dialog, then reports. isClose only takes effect with a callback, and then moves the call
     * activity to the back.
     */
    private static void clickWay(Context context, String type, RechargeBean itemData, boolean isClose, LackMoneyCallback callback) {
        try {
            BuryingPointManager.INSTANCE.basePoint("u_Recharge_pop_up_Type01", 0, type.equals("1") ? "1" : "0");
            dismissDialog(context);
        } catch (Exception e) {
        }
        if (callback != null) {
            callback.money(type, itemData);
            if (isClose) {
                IMManager.INSTANCE.callActivityAndSpeedMoveToBack();
            }
        }
    }

    /**
     * The source point is logged as "1" when the user is missing, has an empty goldcoin, or has a
     * count of zero or less. A goldcoin that is not an integer makes parseInt throw before the
     * dialog is built.
     */
    @SuppressLint("NotifyDataSetChanged")
    public static void showLackMoneyDialog(Context context, boolean dismiss, ArrayList<RechargeBean> rechargeBeanList, boolean isClose, LackMoneyCallback callback) {
        UserManager userManager = UserManager.INSTANCE;
        BuryingPointManager.INSTANCE.basePoint("u_Recharge_pop_up_Source", 1, userManager.getUser() == null || StringUtils.isEmpty(userManager.getUser().goldcoin) || Integer.parseInt(userManager.getUser().goldcoin) <= 0 ? "1" : "0");

        // The agreement text opens the recharge protocol and close dismisses. Every dismiss
        // reports ("3", null) to the callback.
        View view = showCustomDialog(context, R.layout.dialog_lack_money, dismiss, (dialog, v) -> {
            if (v.getId() == R.id.tv_agreement) {
                RouterManager.Companion.h5Activity((Activity) context, "app/protocol/index.html", "用户充值协议", "", 0, "", "3", false, 0, R.color.white, false, R.color.white, false, R.color.white, true, true, false);
            } else if (v.getId() == R.id.img_close) {
                dialog.dismiss();
            }
        }, dialog -> {
            if (callback != null) {
                callback.money("3", null);
            }
        }, Gravity.CENTER);
        if (view == null) return;
        GlideUtil.INSTANCE.setTouchDelegate(view.findViewById(R.id.img_close), 50);
        // The selected row index lives in an AtomicInteger so the row-tap and pay-button lambdas
        // can share and update it. The first row starts selected, so rechargeBeanList must not be
        // empty.
        AtomicInteger position = new AtomicInteger();
        position.set(0);
        rechargeBeanList.get(0).isSelected = true;
        TextView tv_agreement_select = (TextView) (view.findViewById(R.id.tv_agreement_select));
        tv_agreement_select.setSelected(true);
        tv_agreement_select.setOnClickListener(v -> tv_agreement_select.setSelected(!tv_agreement_select.isSelected()));
        // The same two stored flags as in showCoinPayDialog2 decide which payment options appear.
        // With both hidden, this dialog has no pay button.
        boolean showAli = SPUtils.getInstance().getInt("C60b1b7d79e1da") < 1;
        boolean showWei = SPUtils.getInstance().getInt("C60e6bcabbd136") < 1;
        if (!showAli && !showWei) {
            view.findViewById(R.id.rg).setVisibility(View.GONE);
            view.findViewById(R.id.rb_apy).setVisibility(View.GONE);
            view.findViewById(R.id.rb_wei).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.rg).setVisibility(View.VISIBLE);
            view.findViewById(R.id.rb_apy).setVisibility(showAli ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.rb_wei).setVisibility(showWei ? View.VISIBLE : View.GONE);
            if (!showAli)
                ((ImageView) (view.findViewById(R.id.rg))).setImageResource(R.mipmap.icon_rechare_guide_way_weixin);
            if (!showWei)
                ((ImageView) (view.findViewById(R.id.rg))).setImageResource(R.mipmap.icon_rechare_guide_way_alipay);
            // Both pay buttons require the agreement box to be ticked and pass the currently
            // selected item. rb_apy reports "2" and rb_wei reports "1".
            view.findViewById(R.id.rb_apy).setOnClickListener(v -> {
                if (!tv_agreement_select.isSelected()) {
                    ToastUtils.showShort("请阅读并勾选《充值协议》");
                    return;
                }
                clickWay(context, "2", rechargeBeanList.get(position.get()), isClose, callback);
            });
            view.findViewById(R.id.rb_wei).setOnClickListener(v -> {
                if (!tv_agreement_select.isSelected()) {
                    ToastUtils.showShort("请阅读并勾选《充值协议》");
                    return;
                }
                clickWay(context, "1", rechargeBeanList.get(position.get()), isClose, callback);
            });
        }

        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        BaseQuickAdapter adapter = new BaseQuickAdapter<RechargeBean, BaseViewHolder>(R.layout.dialog_lack_money_item, rechargeBeanList) {
            @Override
            protected void convert(@NotNull BaseViewHolder helper, RechargeBean data) {
                // Binds one recharge row. type 1 shows the icon. typer 0 hides the tag, typer 1
                // labels it 新人专享, and any other non-zero value labels it 推荐. An empty describe
                // hides the signboard. Each background and price colour follows isSelected.
                helper.setGone(R.id.img_icon, data.type != 1)
                        .setGone(R.id.tv_sign, data.typer == 0)
                        .setText(R.id.tv_sign, data.typer == 1 ? "新人专享" : "推荐")
                        .setGone(R.id.tv_signboard, TextUtils.isEmpty(data.describe))
                        .setText(R.id.tv_signboard, TextUtils.isEmpty(data.describe) ? "" : data.describe)
                        .setText(R.id.tv_money, TextUtils.isEmpty(data.title) ? "" : data.title)
                        .setVisible(R.id.tv_money_present, !TextUtils.isEmpty(data.title2))
                        .setText(R.id.tv_money_present, TextUtils.isEmpty(data.title2) ? "" : data.title2)
                        .setText(R.id.tv_real_money, String.valueOf(data.price))
                        .setBackgroundResource(R.id.item_bg, data.isSelected ?
                                R.drawable.shape_bg_lack_money_select : R.drawable.shape_bg_lack_money_normal)
                        .setBackgroundResource(R.id.v_bg_real_money, data.isSelected ?
                                R.mipmap.icon_rechare_guide_right_item_selected : R.mipmap.icon_rechare_guide_right_item_normal)
                        .setBackgroundResource(R.id.tv_sign, data.isSelected ?
                                R.drawable.shape_3_fffb6616 : R.drawable.shape_3_fff)
                        .setTextColor(R.id.tv_real_money_1, ContextCompat.getColor(context,
                                data.isSelected ? R.color.white : R.color.c_fb6616))
                        .setTextColor(R.id.tv_real_money, ContextCompat.getColor(context,
                                data.isSelected ? R.color.white : R.color.c_fb6616));

            }
        };
        // Single selection. The index is stored for the pay buttons, every row's flag is rewritten
        // and the whole list is rebound.
        adapter.setOnItemClickListener((quickAdapter, itemView, clickedPosition) -> {
            position.set(clickedPosition);
            for (int i = 0; i < rechargeBeanList.size(); i++) {
                rechargeBeanList.get(i).isSelected = i == clickedPosition;
            }
            adapter.notifyDataSetChanged();
        });
        rv.setAdapter(adapter);
    }

    /**
     * Cancelable proclamation that shows the invite text from the common resource bean.
     */
    public static void h5PosterDes(Activity context) {
        showProclamationDialog(context, true, "邀请码说明", CommonResourceBean.getCommonResource().invitecon, null);
    }

    /**
     * Share sheet for an invite link built from title. The friend and moment shares call static
     * methods on a class looked up by name, and a missing class or method is swallowed while the
     * sheet still closes. Copy puts the link on the clipboard. Each action accepts taps on three
     * view ids: its button, its image and its label.
     */
    public static void h5PosterUrlShare(Activity context, String title) {
        String inviteUrl = H5PosterUtil.INSTANCE.requestShareUrl(title);
        showShareDialog(context, (dialog, v) -> {
            if (v.getId() == R.id.we_share || v.getId() == R.id.we_img || v.getId() == R.id.we_tv) {
                // 微信好友
                try {
                    Class clazz = Class.forName("com.galrilix.meet.common.CommonReflect");
                    Method method = clazz.getMethod("shareUrlByWechat", String.class, String.class, String.class);
                    method.invoke(null, inviteUrl, StringUtils.getString(R.string.wechat_share_friend_title), StringUtils.getString(R.string.wechat_share_friend_des, AppConstants.Companion.simpleName()));
                } catch (Exception e) {
                }
                dialog.dismiss();
            } else if (v.getId() == R.id.we_friend_share || v.getId() == R.id.friend_group_img || v.getId() == R.id.friend_group_tv) {
                // 微信朋友圈
                try {
                    Class clazz = Class.forName("com.galrilix.meet.common.CommonReflect");
                    Method method = clazz.getMethod("shareUrlByWechatMoment", String.class, String.class, String.class);
                    method.invoke(null, inviteUrl, StringUtils.getString(R.string.wechat_share_moment_title, AppConstants.Companion.simpleName()), AppUtils.getAppName());
                } catch (Exception e) {
                }
                dialog.dismiss();
            } else if (v.getId() == R.id.cl_copy_url || v.getId() == R.id.qq_group_img || v.getId() == R.id.qq_group_tv) {
                // 复制链接
                UIUtils.setPrimaryClip(context,  inviteUrl);
                ToastUtils.showShort("已复制链接～");
                dialog.dismiss();
            } else if (v.getId() == R.id.close_share) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Poster share dialog over the server's poster list. A null or empty list shows a toast and
     * returns before anything else runs.
     */
    public static void h5PosterImageShare(Activity context, String inviteCode) {
        ArrayList<String> list = CommonResourceBean.getCommonResource().invitation_poster_url_list;
        if ((list == null || list.isEmpty())) {
            list = new ArrayList<>();
        }
        if (list.size() < 1) {
            ToastUtils.showShort("海报资源未获取到");
            return;
        }
        // Index of the poster on screen, kept in a one-element array so the click lambdas read the
        // value that onPageSelected writes.
        int[] curPosition = new int[]{0};
        // The QR code for inviteCode is started on ThreadUtils.getSinglePool()'s executor before the dialog is
        // built.
        ThreadUtils.getSinglePool().execute(() -> {
            H5PosterUtil.INSTANCE.createH5PosterQrCode(inviteCode);
        });
        ViewHolder viewData = new ViewHolder(R.layout.dialog_share_poster_img_layout);
        List<String> finalList = list;
        DialogPlus.newDialog(context)
                .setContentHolder(viewData)
                .setContentBackgroundResource(R.color.transparent)
                .setCancelable(true)
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                        showNextDialog();
                    }
                })
                .setGravity(Gravity.CENTER)
                .setOnClickListener((dialog, v) -> {
                    if (v.getId() == R.id.we_share || v.getId() == R.id.we_img || v.getId() == R.id.we_tv) {
                        // 微信好友
                        try {
                            Class clazz = Class.forName("com.galrilix.meet.common.CommonReflect");
                            Method method = clazz.getMethod("shareImageByWechat", String.class, String.class);
                            method.invoke(null, finalList.get(curPosition[0]), inviteCode);
                        } catch (Exception e) {
                        }
                        dialog.dismiss();
                    } else if (v.getId() == R.id.we_friend_share || v.getId() == R.id.friend_group_img || v.getId() == R.id.friend_group_tv) {
                        // 微信朋友圈
                        try {
                            Class clazz = Class.forName("com.galrilix.meet.common.CommonReflect");
                            Method method = clazz.getMethod("shareImageByWechatMoment", String.class, String.class);
                            method.invoke(null, finalList.get(curPosition[0]), inviteCode);
                        } catch (Exception e) {
                        }
                        dialog.dismiss();
                    } else if (v.getId() == R.id.cl_copy_url || v.getId() == R.id.copy_group_img || v.getId() == R.id.copy_group_tv) {
                        // 保存海报到相册
                        ImageUtils.save2Album(H5PosterUtil.INSTANCE.createH5PosterImage(finalList.get(curPosition[0]), inviteCode), Bitmap.CompressFormat.JPEG);
                        ToastUtils.showShort("已保存至相册中");
                        dialog.dismiss();
                    } else if (v.getId() == R.id.close_share) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
        ViewPager viewPager = (ViewPager) viewData.getInflatedView().findViewById(R.id.share_vp);
        View v_slide_share_vp = viewData.getInflatedView().findViewById(R.id.v_slide_share_vp);
        // Touches on the wider overlay are forwarded to the pager, so swipes outside the narrow
        // page still turn it.
        v_slide_share_vp.setOnTouchListener((v, event) -> viewPager.dispatchTouchEvent(event));
        // Four offscreen pages keep the neighbouring pages built while the zoom transform scales
        // them.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        viewPager.setAdapter(new MyViewPagerAdapter(context, list));
        BezierBannerView bezierBannerView = (BezierBannerView) viewData.getInflatedView().findViewById(R.id.v_con);
        bezierBannerView.attachToViewpager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                curPosition[0] = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With more than one poster, the pager starts on the second page. The listener was added
        // first, so curPosition becomes 1 as well.
        if (list.size() > 1) {
            viewPager.setCurrentItem(1, true);
        }
    }

    /**
     * Builds one poster page per URL and keeps each built view in a map by position, so a
     * revisited page reuses its view. destroyItem detaches the view from the pager but leaves it
     * in the map.
     */
    public static class MyViewPagerAdapter extends PagerAdapter {
        private Context mContext;
        private List<String> mlists;
        private HashMap<Integer, View> mViewIntegerHashMap = new HashMap<>();

        public MyViewPagerAdapter(Context context, List<String> list) {
            this.mContext = context;
            this.mlists = list;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return mlists.size();
        }

        @SuppressLint("CheckResult")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view;
            // A cache miss inflates and stores the view, and a hit reuses the stored one. Glide
            // reloads the image each time, with the launcher icon as placeholder and error image.
            if (mViewIntegerHashMap.get(position) == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.dialog_share_poster_img_layout_vp_item, null, false);
                mViewIntegerHashMap.put(position, view);
            } else {
                view = mViewIntegerHashMap.get(position);
            }
            container.addView(view);
            Glide.with(view.getContext()).load(InitBean.imgAddPrefix(mlists.get(position)))
                    .error(R.mipmap.yffs_ic_launcher_round)
                    .placeholder(R.mipmap.yffs_ic_launcher_round)
                    .into((ImageView) view.findViewById(R.id.ifv));

            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are the views themselves, so identity decides the match.
            return view == object;
        }
    }

    /**
     * Relies on a non-null top activity, which showNextDialog checks just before calling this.
     * Returns true when that activity's class name is in the floating window manager's activity
     * list.
     */
    private static boolean isFloatActivity() {
        String topActivityClass = FProcessUtil.INSTANCE.getTopActivity().getComponentName().getClassName();
        return !StringUtils.isEmpty(topActivityClass) && FloatingWindowManager.Companion.getInstance().getActivityList().contains(topActivityClass);
    }

    // 按加减步长调整输入框中的数量，并刷新加减按钮状态
    private static void refreshEditTextCoin_Up_Down(boolean isUp, EditText etCoin, TextView tvUp, TextView tvDown) {
        // Each button's text holds its step: "+1", "-1", or "0" once the limit is reached.
        // Integer.valueOf accepts the sign, so "+1" gives 1. A step of 0 returns with no change,
        // and non-numeric text throws into the empty catch. Example going down: 7 gives 6 with
        // minus still active, and 6 gives 5, the limit, so minus shows "0" and is greyed.
        try {
            int coin = Integer.valueOf(etCoin.getText().toString());
            int result;
            if (isUp) {
                Integer step = Integer.valueOf(tvUp.getText().toString());
                if (step == 0) return;
                result = coin + step;
                if (result >= CONST_PRIVATE_PHOTO_MAX) {
                    tvUp.setText("0");
                    updateTv(false, 1, tvUp);
                } else {
                    tvUp.setText("+1");
                    updateTv(true, 1, tvUp);
                }
                // A plus step always makes minus usable again, and the other branch does the same
                // for plus.
                tvDown.setText("-1");
                updateTv(true, 2, tvDown);
            } else {
                Integer step = Integer.valueOf(tvDown.getText().toString());
                if (step == 0) return;
                result = coin + step;
                if (result <= CONST_PRIVATE_PHOTO_MIN) {
                    tvDown.setText("0");
                    updateTv(false, 2, tvDown);
                } else {
                    tvDown.setText("-1");
                    updateTv(true, 2, tvDown);
                }
                tvUp.setText("+1");
                updateTv(true, 1, tvUp);
            }
            etCoin.setText("" + result);
        } catch (Exception e) {
        }
    }

    /**
     * type 1 is the plus style and type 2 the minus style. Deselected views get the same grey
     * style whatever the type. Other types with select true are left unchanged.
     */
    private static void updateTv(boolean select, int type, TextView tv) {
        if (select) {
            switch (type) {
                case 1:
                    tv.setTextColor(Color.parseColor("#FA8445"));
                    tv.setBackgroundResource(R.drawable.shape_ring_100_fa8445);
                    break;
                case 2:
                    tv.setTextColor(Color.parseColor("#7488FA"));
                    tv.setBackgroundResource(R.drawable.shape_ring_100_7488fa);
                    break;
            }
        } else {
            tv.setTextColor(Color.parseColor("#999999"));
            tv.setBackgroundResource(R.drawable.shape_ring_100_e0e0e0);
        }
    }

    /**
     * First-recharge dialog, and every dismiss reports "3". The visible payment option is
     * preselected by performClick, checking rb_wei before rb_apy. Recharge requires the agreement
     * box, detaches the dialog and reports "1" when rb_wei is checked, otherwise "2". With both
     * buttons hidden nothing is checked, so "2" is reported.
     */
    public static void showFirstRechargeDialog(Context context, boolean dismiss, boolean isClose, AnyListener anyListener) {
        View view = showCustomDialog(context, R.layout.dialog_first_recharge, dismiss, (dialog, v) -> {
            if (v.getId() == R.id.tv_agreement) {
                RouterManager.Companion.h5Activity((Activity) context, "app/protocol/index.html", "用户充值协议", "", 0, "", "3", false, 0, R.color.white, false, R.color.white, false, R.color.white, true, true, false);
            } else if (v.getId() == R.id.img_close) {
                dialog.dismiss();
            }
        }, dialog -> {
            if (anyListener != null) {
                anyListener.result("3");
            }
        }, Gravity.CENTER);
        if (view == null) return;
        TextView tv_agreement_select = (TextView) (view.findViewById(R.id.tv_agreement_select));
        TextView tv_recharge = (TextView) (view.findViewById(R.id.tv_recharge));
        tv_agreement_select.setSelected(true);
        RadioButton rb_wei = (RadioButton) (view.findViewById(R.id.rb_wei));
        RadioButton rb_apy = view.findViewById(R.id.rb_apy);
        boolean showAli = SPUtils.getInstance().getInt("C60b1b7d79e1da") < 1;
        boolean showWei = SPUtils.getInstance().getInt("C60e6bcabbd136") < 1;
        rb_apy.setVisibility(showAli ? View.VISIBLE : View.GONE);
        rb_wei.setVisibility(showWei ? View.VISIBLE : View.GONE);
        if (rb_wei.getVisibility() == View.VISIBLE) {
            rb_wei.performClick();
        } else if (rb_apy.getVisibility() == View.VISIBLE) {
            rb_apy.performClick();
        }
        tv_agreement_select.setOnClickListener(v -> {
            tv_agreement_select.setSelected(!tv_agreement_select.isSelected());
        });
        tv_recharge.setOnClickListener(v -> {
            if (!tv_agreement_select.isSelected()) {
                ToastUtils.showShort("请阅读并勾选《充值协议》");
                return;
            }
            try {
                dismissDialog(context);
            } catch (Exception e) {

            }
            if (anyListener != null) {
                anyListener.result(rb_wei.isChecked() ? "1" : "2");
                if (isClose) {
                    IMManager.INSTANCE.callActivityAndSpeedMoveToBack();
                }
            }
        });
    }

    /**
     * Rebuilds the total from view tags. A missing or non-numeric tag counts as 0.
     */
    private static void updateCoinTotal(View view) {
        float coins = 0;
        try {
            coins = Float.parseFloat(view.findViewById(R.id.tv_coin_1).getTag().toString());
        } catch (Exception e) {
        }

        float bonusCoins = 0;
        try {
            bonusCoins = Float.parseFloat(view.findViewById(R.id.tv_coin_2).getTag().toString());
        } catch (Exception e) {
        }

        float price = 0;
        try {
            price = Float.parseFloat(view.findViewById(R.id.tv_10).getTag().toString());
        } catch (Exception e) {
        }
        // The base total is purchase coins plus bonus coins. price is the amount of money to pay.
        float total = coins + bonusCoins;
        // A selected month card adds its coins to the total and its price to the amount to pay.
        // Example: coins 100, bonus 20, price 10, card coins 30 and card price 25 give 150 coins
        // and 35 to pay, both shown with two decimal places.
        if (view.findViewById(R.id.iv_23).isSelected()) {
            float cardCoins = 0;
            try {
                cardCoins = Float.parseFloat(view.findViewById(R.id.tv_24).getTag().toString());
            } catch (Exception e) {
            }
            float cardPrice = 0;
            try {
                cardPrice = Float.parseFloat(view.findViewById(R.id.tv_22).getTag().toString());
            } catch (Exception e) {
            }
            total = total + cardCoins;
            price = price + cardPrice;
        }

        ((TextView) view.findViewById(R.id.tv_31)).setText("合计：" + NumberUtils.format(total, 2) + "金币");
        ((TextView) view.findViewById(R.id.tv_32)).setText(NumberUtils.format(price, 2));
    }

    /**
     * A v_bg tap reports "1" and then dismisses. The dismiss listener reports "1" again when
     * anyListener is non-null, so callers receive "1" twice on that path. The tap path uses
     * anyListener without a check.
     */
    public static void showMonthSuccessfulDialog(Context context, String coin, boolean dismiss, AnyListener anyListener) {
        View view = showCustomDialog(context, R.layout.dialog_month_card_successful, dismiss, (dialog, v) -> {
            if (v.getId() == R.id.v_bg) {
                anyListener.result("1");
                dialog.dismiss();
            }
        }, dialog -> {
            if (anyListener != null) {
                anyListener.result("1");
            }
        }, Gravity.CENTER);
        if (view == null) return;
        TextView tv_money = (TextView) view.findViewById(R.id.tv_money);
        tv_money.setText(coin);
    }

    /**
     * Same layout as the present popup but with no dismiss listener of its own. The v_bg tap
     * reports "1", so anyListener must be non-null, and a blank coin keeps the layout's text.
     */
    public static void showMonthDayDialog(Context context, boolean dismiss, String coin, AnyListener anyListener) {
        View view = showCustomDialog(context, R.layout.dialog_month_card_day_present, dismiss, (dialog, v) -> {
            if (v.getId() == R.id.v_bg) {
                anyListener.result("1");
                dialog.dismiss();
            }
        }, null, Gravity.CENTER);
        if (view == null) return;
        TextView tv_money = (TextView) view.findViewById(R.id.tv_money);
        if (!StringUtils.isTrimEmpty(coin)) {
            tv_money.setText(coin);
        }
    }

    /**
     * Queue version of the present popup. The v_bg tap reports "1", dismisses and advances the
     * queue, and the dismiss listeners advance it again. Those extra calls do nothing once a
     * dialog is attached or the queue is empty.
     */
    public static void showMonthDayPresentDialog(Context context, boolean dismiss, String coin, AnyListener anyListener) {
        View view = showCustomDialog(context, R.layout.dialog_month_card_day_present, dismiss, (dialog, v) -> {
            if (v.getId() == R.id.v_bg) {
                anyListener.result("1");
                dialog.dismiss();
                showNextDialog();
            }
        }, dialog -> {
            showNextDialog();
        }, Gravity.CENTER);
        if (view == null) return;
        TextView tv_money = (TextView) view.findViewById(R.id.tv_money);
        if (!StringUtils.isTrimEmpty(coin)) {
            tv_money.setText(coin);
        }
    }

    /**
     * Cancel only closes, and renew reports "1" before closing. "###" in content becomes a line
     * break, and blank content keeps the layout text.
     */
    public static void showMonthExpireDialog(Context context, boolean dismiss, String content, AnyListener anyListener) {
        View view = showCustomDialog(context, R.layout.dialog_month_card_expire, dismiss, (dialog, v) -> {
            if (v.getId() == R.id.tv_cancel) {
                dialog.dismiss();
            } else if (v.getId() == R.id.tv_renew) {
                anyListener.result("1");
                dialog.dismiss();
            }
        }, null, Gravity.CENTER);
        if (view == null) return;
        TextView tv_describe = (TextView) view.findViewById(R.id.tv_describe);
        if (!StringUtils.isTrimEmpty(content)) {
            tv_describe.setText(content.contains("###") ? content.replace("###", "\n") : content);
        }
    }

    /**
     * Month-card payment. Each pay option shows only when its stored flag is below 1, and both
     * require the agreement box to be ticked. After logging point "0" or "1", tv_ali calls
     * payPramMonth with true and tv_wx with false, then the dialog is detached.
     */
    public static void showMonthDayExpireDialog(Context context, boolean dismiss, String id, String coin, PayModel.PayMonthCard payMonthCard) {
        View view = showCustomDialog(context, R.layout.dialog_month_card_pay_coin, dismiss, (dialog, v) -> {
            if (v.getId() == R.id.tv_agreement) {
                RouterManager.Companion.h5Activity((Activity) context, "app/protocol/index.html", "用户充值协议", "", 0, "", "3", false, 0, R.color.white, false, R.color.white, false, R.color.white, true, true, false);
            }
        }, null, Gravity.CENTER);
        if (view == null) return;
        TextView tv_pay_content = (TextView) view.findViewById(R.id.tv_pay_content);
        TextView tv_ali = (TextView) view.findViewById(R.id.tv_ali);
        TextView tv_wx = (TextView) view.findViewById(R.id.tv_wx);
        boolean showAli = SPUtils.getInstance().getInt("C60b1b7d79e1da") < 1;
        boolean showWei = SPUtils.getInstance().getInt("C60e6bcabbd136") < 1;
        tv_ali.setVisibility(showAli ? View.VISIBLE : View.GONE);
        tv_wx.setVisibility(showWei ? View.VISIBLE : View.GONE);
        TextView tv_agreement_select = (TextView) (view.findViewById(R.id.tv_agreement_select));
        tv_agreement_select.setSelected(true);
        tv_agreement_select.setOnClickListener(v -> {
            tv_agreement_select.setSelected(!tv_agreement_select.isSelected());
        });
        tv_ali.setOnClickListener(v -> {
            if (!tv_agreement_select.isSelected()) {
                ToastUtils.showShort("请阅读并勾选《充值协议》");
                return;
            }
            BuryingPointManager.INSTANCE.basePoint("u_Monthly_card_type01", 1, "0");
            new PayModel().payPramMonth(id, true, payMonthCard);
            try {
                dismissDialog(context);
            } catch (Exception e) {

            }
        });
        tv_wx.setOnClickListener(v -> {
            if (!tv_agreement_select.isSelected()) {
                ToastUtils.showShort("请阅读并勾选《充值协议》");
                return;
            }
            BuryingPointManager.INSTANCE.basePoint("u_Monthly_card_type01", 1, "1");
            new PayModel().payPramMonth(id, false, payMonthCard);
            try {
                dismissDialog(context);
            } catch (Exception e) {

            }
        });
        // Colours only the amount: the span starts after the 5-character prefix. Example: coin
        // "30" gives 支付金额 30元 with 30元 highlighted.
        SpannableString spannableString = new SpannableString("支付金额 " + coin + "元");
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF1D1D")), "支付金额 ".length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_pay_content.setText(spannableString);
    }

    /**
     * type 2 forces a non-cancelable dialog that closes itself after one pass of the GIF. type 1
     * closes on an img tap and clears the first-entry flag. Other types close only by outside tap
     * or back, and only when dismiss is true.
     */
    public static void showCardGuideDialog(Context context, boolean dismiss, int type) {
        if (type == 2) {
            dismiss = false;
        }
        View view = showCustomDialog(context, R.layout.dialog_slide_card_guide, dismiss, (dialog, v) -> {
            if (v.getId() == R.id.img) {
                if (type == 1) {
                    SPUtils.getInstance().put("sp_key_first_enter_slide_guide", false);
                    dialog.dismiss();
                }
            }
        }, dialog -> {
            showNextDialog();
        }, Gravity.CENTER);
        if (view == null) return;
        if (type == 2) {
            ImageView img = view.findViewById(R.id.img);
            Glide.with(context)
                    .asGif().load(R.mipmap.slide_card_love_each_other)
                    .skipMemoryCache(true)
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The frame delays are read on a new thread through the reflection
                            // helper, which reaches the GifDecoder inside the drawable's state.
                            // The summed delay schedules the close on img. Example: 20 frames of
                            // 50 ms give 1000 ms. Any failure is swallowed and no timer is set.
                            new Thread(() -> {
                                try {
                                    // The GIF plays once, so the timed close matches a single
                                    // pass.
                                    resource.setLoopCount(1);
                                    Drawable.ConstantState constantState = resource.getConstantState();
                                    if (constantState != null) {
                                        Object frameLoader = GlideGifUtil.INSTANCE.getValue(constantState, "frameLoader");
                                        if (frameLoader != null) {
                                            Object gifDecoder = GlideGifUtil.INSTANCE.getValue(frameLoader, "gifDecoder");
                                            if (gifDecoder instanceof GifDecoder) {
                                                int totalDuration = 0;
                                                for (int index = 0; index < resource.getFrameCount(); index++) {
                                                    int duration = ((GifDecoder) gifDecoder).getDelay(index);
                                                    totalDuration = totalDuration + duration;
                                                }
                                                img.postDelayed(() -> {
                                                    try {
                                                        dismissDialog(context);
                                                    } catch (Exception e) {

                                                    }
                                                }, totalDuration);
                                            }
                                        }
                                    }
                                } catch (Throwable e) {
                                }
                            }).start();
                            // Returning false lets Glide still put the GIF into img.
                            return false;
                        }
                    })
                    .into(img);
        }
    }

    /**
     * OK always closes. It then opens authentication for type 4, or profile editing for type 8,
     * which needs non-null user info and an Activity context. Other types only close. The switch
     * below sets the title and button text per type, and type 3 also clears its first-hint flag as
     * soon as it is shown.
     */
    @SuppressLint("SetTextI18n")
    public static void showSlideCardDialog(Context context, boolean dismiss, int type) {
        View view = showCustomDialog(context, R.layout.dialog_slide_card_ok_cancel, dismiss, (dialog, v) -> {
            if (v.getId() == R.id.tv_ok) {
                dialog.dismiss();
                if (type != 1 && type != 2 && type != 5 && type != 6 && type != 7) {
                    if (type == 4) {
                        RouterManager.Companion.openAuth(true);
                    } else if (type == 8) {
                        UserInfoBean userInfoBean = UserManager.INSTANCE.getUserInfoBean();
                        Objects.requireNonNull(userInfoBean);
                        RouterManager.Companion.openPerInfoEditActivity((Activity) context, userInfoBean);
                    }
                }
            } else if (v.getId() == R.id.tv_cancel) {
                dialog.dismiss();
            }
        }, dialog -> {
            showNextDialog();
        }, Gravity.CENTER);
        if (view == null) return;
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        View v_bg = view.findViewById(R.id.v_bg);
        switch (type) {
            case 2:
                tv_title.setText("开通Vip找回不小心左滑的Ta~");
                break;
            case 3:
                v_bg.setVisibility(View.INVISIBLE);
                tv_title.setTextColor(ContextCompat.getColor(context, R.color.c_111));
                tv_title.setText("可找回不小心左滑的卡片哦~");
                tv_ok.setTextColor(ContextCompat.getColor(context, R.color.white));
                tv_ok.setText("我知道了");
                tv_ok.setBackgroundResource(R.drawable.card_ok_000_gradient_bg);
                SPUtils.getInstance().put("SP_KEY_FIRST__SLIDE_REVOCATION_HINT", false);
                break;
            case 4:
                v_bg.setVisibility(View.INVISIBLE);
                tv_title.setTextColor(ContextCompat.getColor(context, R.color.c_111));
                tv_title.setText("请先进行认证哦");
                tv_ok.setTextColor(ContextCompat.getColor(context, R.color.white));
                tv_ok.setText("去认证");
                tv_ok.setBackgroundResource(R.drawable.card_ok_000_gradient_bg);
                break;
            case 5:
                tv_title.setText("开通Vip查看谁喜欢了我");
                break;
            case 6:
                tv_title.setText("开通VIP体验颜值专区～");
                break;
            case 7:
                tv_title.setText("今日喜欢次数已用完，开通SVIP可\n喜欢Ta哦~");
                tv_ok.setText("去开SVIP");
                break;
            case 8:
                v_bg.setVisibility(View.INVISIBLE);
                tv_title.setTextColor(ContextCompat.getColor(context, R.color.c_111));
                tv_title.setText("上传头像真实交友，或开通\nVIP继续划卡哦~");
                tv_ok.setTextColor(ContextCompat.getColor(context, R.color.white));
                tv_ok.setText("去上传");
                tv_ok.setBackgroundResource(R.drawable.card_ok_000_gradient_bg);
                break;
            default:
                break;
        }
    }

    /**
     * Bottom menu of up to three rows. Each colour string is parsed only when non-blank and
     * skipped if parseColor rejects it. A blank t3 hides the third row and its divider. Back press
     * dismisses through setOnBackPressListener.
     */
    public static DialogPlus showSelectSingle(Context context, String t1, String t2, String t3, String c1, String c2, String c3, OnClickListener listener) {
        ViewHolder viewHolder = new ViewHolder(R.layout.dialog_select_single);
        DialogPlus dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(viewHolder)
                .setContentBackgroundResource(R.color.transparent)
                .setCancelable(true)
                .setGravity(Gravity.BOTTOM)
                .setOnDismissListener(dialog -> {
                    showNextDialog();
                })
                .setOnClickListener(listener)
                .setOutMostMargin(0, 0, 0, 0)
                .setOnBackPressListener(DialogPlus::dismiss).create();
        dialogPlus.show();
        TextView tv_1 = viewHolder.getInflatedView().findViewById(R.id.tv_1);
        tv_1.setText(t1);
        if (!StringUtils.isTrimEmpty(c1)) {
            try {
                tv_1.setTextColor(Color.parseColor(c1));
            } catch (Exception e) {
            }
        }
        TextView tv_2 = viewHolder.getInflatedView().findViewById(R.id.tv_2);
        tv_2.setText(t2);
        if (!StringUtils.isTrimEmpty(c2)) {
            try {
                tv_2.setTextColor(Color.parseColor(c2));
            } catch (Exception e) {
            }
        }
        TextView tv_3 = viewHolder.getInflatedView().findViewById(R.id.tv_3);
        if (StringUtils.isTrimEmpty(t3)) {
            tv_3.setVisibility(View.GONE);
            viewHolder.getInflatedView().findViewById(R.id.v_3).setVisibility(View.GONE);
        } else {
            tv_3.setText(t3);
            if (!StringUtils.isTrimEmpty(c3)) {
                try {
                    tv_3.setTextColor(Color.parseColor(c3));
                } catch (Exception e) {
                }
            }
        }

        return dialogPlus;
    }

    /**
     * Shows the moments layout centered over a transparent overlay. Taps go to listener, and
     * dismiss advances the queue.
     */
    public static DialogPlus showTest(Context context, OnClickListener listener) {
        ViewHolder viewData = new ViewHolder(R.layout.dialog_select_moments);
        DialogPlus dialog = DialogPlus.newDialog(context)
                .setContentHolder(viewData)
                .setContentBackgroundResource(R.color.transparent)
                .setCancelable(true)
                .setOverlayBackgroundResource(R.color.transparent)
                .setGravity(Gravity.CENTER)
                .setOnClickListener(listener)
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                        showNextDialog();
                    }
                })
                .setOutMostMargin(0, 0, 0, 0)
                .setOnBackPressListener(DialogPlus::dismiss).create();
        dialog.show();
        return dialog;
    }

    /**
     * Scales pages to max(0.85, 1 - |position|) and turns them 40 degrees per unit of offset about
     * the Y axis: positive for pages left of centre, negative otherwise. Example: position 0.1
     * gives scale 0.9 and -4 degrees, and 0.5 gives 0.85 and -20 degrees. Every call writes a
     * debug log line.
     */
    public static class GallyPageTransformer implements ViewPager.PageTransformer {
        private static final float min_scale = 0.85f;

        @Override
        @SuppressLint("NewApi")
        public void transformPage(@NonNull View page, float position) {

            float scaleValue = Math.max(min_scale, 1 - Math.abs(position));
            float rotation = 40 * Math.abs(position);

            Log.d("ss", "position" + position);
            if (position < 0) {
                page.setScaleX(scaleValue);
                page.setScaleY(scaleValue);
                page.setRotationY(rotation);
            } else if (position >= 0 && position < 1) {
                page.setScaleX(scaleValue);
                page.setScaleY(scaleValue);
                page.setRotationY(-rotation);
            } else if (position >= 1) {
                page.setScaleX(scaleValue);
                page.setScaleY(scaleValue);
                page.setRotationY(-rotation);

            }
        }
    }

    /**
     * Pages with position 1 or less use 0.8 + (1 - |position|) * 0.2 on both axes and are nudged
     * toward the centre by twice the scale, in pixels. Example: position 0 gives 1.0, position 0.5
     * gives 0.9 and a -1.8 px shift, and position 1 gives 0.8. Pages beyond one width to the right
     * stay at 0.8.
     */
    public static class ZoomOutPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.8f;
        private static final float MAX_SCALE = 1.0f;

        @Override
        public void transformPage(@NonNull View view, float position) {

            if (position <= 1) {
                float scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE);
                view.setScaleX(scaleFactor);
                if (position > 0) {
                    view.setTranslationX(-scaleFactor * 2);
                } else if (position < 0) {
                    view.setTranslationX(scaleFactor * 2);
                }
                view.setScaleY(scaleFactor);
            } else {
                view.setScaleX(MIN_SCALE);
                view.setScaleY(MIN_SCALE);
            }
        }
    }

    /**
     * Non-cancelable two-button prompt on the top activity. Accept closes and advances the queue.
     * Decline sends toggle request "1" and closes. Binding the returned view requires a non-null
     * top activity.
     */
    public static void showUserFirstLoginOkCancel() {
        DialogCommonOkOrCancelHastitleBinding binding = DialogCommonOkOrCancelHastitleBinding.bind(showCustomDialog(FProcessUtil.INSTANCE.getTopActivity(), R.layout.dialog_common_ok_or_cancel_hastitle, false, (dialog, v) -> {
            if (v.getId() == R.id.tv_ok) {
                dialog.dismiss();
                showNextDialog();
            } else if (v.getId() == R.id.tv_cancel) {
                requestCupid("1");
                dialog.dismiss();
            }
        }, dialog -> {
            showNextDialog();
        }, Gravity.CENTER));
        binding.tvTitle.setText("免打扰模式");
        binding.tvContent1.setText("接受缘分用户推送和金币充值提醒");
        binding.tvContent2.setText("您可以在我的-设置-免打扰设置开启或关闭");
        binding.tvCancel.setText("不接受");
        binding.tvOk.setText("接受");
    }

    /**
     * A failed toggle advances the queue. On success nothing more happens here.
     */
    private static void requestCupid(String type) {
        NetCommon.INSTANCE.cupidToggle(type, success -> {
            if (!success) {
                showNextDialog();
            }
        });
    }

    /**
     * sureTapped records whether the sure button caused the dismissal. In that case a non-null
     * listener receives "13" and the queue is not advanced here. Every other dismissal, including
     * an outside tap, advances it. Cancel opens the service chat and clears its unread mark before
     * closing.
     */
    public static void showPayFailedDialog(Context context, AnyListener anyListener) {
        ViewHolder viewData = new ViewHolder(R.layout.dialog_pay_failed_tips);
        boolean[] sureTapped = {false};
        DialogPlus.newDialog(context)
                .setContentHolder(viewData)
                .setContentBackgroundResource(R.color.transparent)
                .setCancelable(true)
                .setOnDismissListener(dialog -> {
                    if (anyListener != null && sureTapped != null && sureTapped.length == 1 && sureTapped[0]) {
                        anyListener.result("13");
                    } else {
                        showNextDialog();
                    }
                })
                .setGravity(Gravity.CENTER)
                .setOnClickListener((dialog, v) -> {
                    if (v.getId() == R.id.dia_tv_sure) {
                        sureTapped[0] = true;
                        dialog.dismiss();
                    } else if (v.getId() == R.id.dia_tv_cancel) {
                        String url = "yffs://meet.com/YFFS/ChatActivity?uid=" + ApiURL.Companion.getTenImServiceIM();
                        RouterManager.Companion.openUrlActivity(url);
                        RxBusTags.INSTANCE.imNewServiceMsgClear();
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * OK reports "1" when a listener is given and otherwise advances the queue, and dismiss
     * advances it as well. In content, "###" becomes a line break and then every space is removed.
     * Example: "a b###c" becomes ab and c on two lines. An empty title or content keeps the
     * layout's text.
     */
    @SuppressLint("SetTextI18n")
    public static void showProclamationDialog(Context context, boolean dismiss, String title, String content, AnyListener listener) {
        View view = showCustomDialog(context, R.layout.dialog_proclamation, dismiss, (dialog, v) -> {
            if (v.getId() == R.id.tv_ok) {
                dialog.dismiss();
                if (listener != null) {
                    listener.result("1");
                } else {
                    showNextDialog();
                }
            }
        }, dialog -> {
            showNextDialog();
        }, Gravity.CENTER);
        if (view == null) return;
        TextView tv_title = (TextView) (view.findViewById(R.id.tv_title));
        TextView tv_content = (TextView) (view.findViewById(R.id.tv_content));
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            if (content.contains("###")) {
                content = content.replace("###", "\n");
            }
            if (content.contains(" ")) {
                content = content.replace(" ", "");
            }
            tv_content.setText(content);
        }
    }

    /**
     * Every tap routed to the listener dismisses. Only v_close sets the flag. Any other way of
     * closing, including an outside tap, opens the turntable page on dismiss before the queue
     * advances. The image and text come from stored preferences.
     */
    public static void showTurntableDialog(Context context) {
        String content = SPUtils.getInstance().getString("sp_key_turntable_content", "");
        boolean isClose[] = {false};
        View view = showCustomDialog(context, R.layout.dialog_turntable_content, true, (dialog, v) -> {
            if (v.getId() == R.id.v_close) {
                isClose[0] = true;
            }
            dialog.dismiss();
        }, dialog -> {
            if (!isClose[0]) {
                RouterManager.Companion.openTurntable();
            }
            showNextDialog();
        }, Gravity.CENTER);
        if (view == null) return;
        Glide.with(context).load(new File(SPUtils.getInstance().getString("sp_key_turntable_file_name"))).into((ImageView) (view.findViewById(R.id.iv)));
        ((TextView) (view.findViewById(R.id.tv))).setText(content);
    }

    /**
     * The empty click listener leaves taps to the two buttons wired below, and the view is bound
     * without a null check. type 1, 2 or 3 picks the chat, voice or video text set, and other
     * types keep the layout text. Reset reports ("default", 0) and OK reports the raw input with
     * 1, each before detaching the dialog.
     */
    @SuppressLint("SetTextI18n")
    public static void showSetPrice(Context context, Get1v1PriceModel data, int type, DialogSelectListener listener) {
        View view = showCustomDialog(context, R.layout.dialog_set_chat_price, true, (dialog, v) -> {
        }, dialog -> {
            showNextDialog();
        }, Gravity.CENTER);
        DialogSetChatPriceBinding binding = DialogSetChatPriceBinding.bind(view);
        view.findFocus();
        if (type == 1) {
            binding.tvAlert.setText(data.chat_footer_text);
            binding.editText.setHint(data.chat_input_text);
            binding.tvTitleContent.setText(data.header_title_text1);
        } else if (type == 2) {
            binding.tvAlert.setText(data.vioce_footer_text);
            binding.editText.setHint(data.vioce_input_text);
            binding.tvTitleContent.setText(data.header_title_text2);
        } else if (type == 3) {
            binding.tvAlert.setText(data.video_footer_text);
            binding.editText.setHint(data.video_input_text);
            binding.tvTitleContent.setText(data.header_title_text3);
        }
        binding.tvLabelContent.setText(data.header_text);

        binding.tvResetDefault.setOnClickListener(v -> {
            listener.select("default", 0);
            dismissDialog(context);
        });
        binding.tvOk.setOnClickListener(v -> {
            listener.select(binding.editText.getText().toString(), 1);
            dismissDialog(context);
        });
    }

    /**
     * Reset reports ("default", 0) and OK reports ("", 1). Both then detach the dialog. The view
     * is bound without a null check, so context must be non-null.
     */
    public static void showSetPriceMax(Context context, DialogSelectListener listener) {
        View view = showCustomDialog(context, R.layout.dialog_set_chat_price_max, true, (dialog, v) -> {
        }, dialog -> {
            showNextDialog();
        }, Gravity.CENTER);
        DialogSetChatPriceMaxBinding binding = DialogSetChatPriceMaxBinding.bind(view);
        binding.tvResetDefault.setOnClickListener(v -> {
            listener.select("default", 0);
            dismissDialog(context);
        });
        binding.tvOk.setOnClickListener(v -> {
            listener.select("", 1);
            dismissDialog(context);
        });
    }

    /**
     * Outside taps don't close it. Back press dismisses through setOnBackPressListener, and
     * dismiss advances the queue.
     */
    public static DialogPlus showSelectSexDialogWithoutSave(Context context, OnClickListener listener) {
        ViewHolder viewHolder = new ViewHolder(R.layout.dialog_select_sex_without_save);
        DialogPlus dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(viewHolder)
                .setContentBackgroundResource(R.color.transparent)
                .setCancelable(false)
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(listener)
                .setOnDismissListener(dialog -> {
                    showNextDialog();
                })
                .setOutMostMargin(0, 0, 0, 0)
                .setOnBackPressListener(DialogPlus::dismiss).create();
        dialogPlus.show();
        return dialogPlus;
    }

    /**
     * With showfollow false, the follow row and its divider are hidden after show().
     */
    public static DialogPlus showSelectMoments(Context context, boolean showfollow, OnClickListener listener) {
        ViewHolder viewData = new ViewHolder(R.layout.dialog_select_moments);
        DialogPlus dialog = DialogPlus.newDialog(context)
                .setContentHolder(viewData)
                .setContentBackgroundResource(R.color.transparent)
                .setCancelable(true)
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(listener)
                .setOnDismissListener(dialog1 -> {
                    showNextDialog();
                })
                .setOutMostMargin(0, 0, 0, 0)
                .setOnBackPressListener(DialogPlus::dismiss).create();
        dialog.show();
        if (!showfollow) {
            TextView tv_follow = viewData.getInflatedView().findViewById(R.id.tv_follow);
            tv_follow.setVisibility(View.GONE);
            viewData.getInflatedView().findViewById(R.id.v_follow).setVisibility(View.GONE);
        }

        return dialog;
    }

    /**
     * Reports a chosen text and its index. In the list dialogs, ("", -1) marks a close without a
     * pick.
     */
    public static interface DialogSelectListener {
        public void select(String data, int position);
    }

    /**
     * Posts to the UI thread. A blank content uses the default title, and the body is left empty.
     * Open starts the VIP page with 99 and oneKeyPay.
     */
    public static void showVipDialog(Context context, String content, String oneKeyPay) {
        ThreadUtils.runOnUiThread(() -> showChoseDialog(context,
                StringUtils.isTrimEmpty(content) ? "会员专享，快去开通吧！" : content,
                "",
                "否",
                "开通",
                true, (dialog, v) -> {
                    if (v.getId() == R.id.dia_tv_sure) {
                        RouterManager.Companion.openVipActivity(null, 99, oneKeyPay);
                        dialog.dismiss();
                    } else if (v.getId() == R.id.dia_tv_cancel) {
                        dialog.dismiss();
                    }
                }, null));
    }

    /**
     * Fixed prompt. Confirm opens voice-signature recording for userInfoBean.
     */
    public static void showSignatureDialog(Context context, UserInfoBean userInfoBean) {
        showChoseDialog(context, "未语音签名", "", "否", "认证",
                true, (dialog, v) -> {
                    if (v.getId() == R.id.dia_tv_sure) {
                        RouterManager.Companion.openVoiceSignActivity(userInfoBean);
                        dialog.dismiss();
                    } else if (v.getId() == R.id.dia_tv_cancel) {
                        dialog.dismiss();
                    }
                }, null);
    }

    /**
     * Only the exact content 未真人认证 opens the guidance page. Any other content, including a blank
     * one shown with the default title, opens name authentication.
     */
    public static void showAuthDialog(Context context, String content) {
        showChoseDialog(context, StringUtils.isTrimEmpty(content) ? "未实名认证" : content, "", "否", "认证",
                true, (dialog, v) -> {
                    if (v.getId() == R.id.dia_tv_sure) {
                        if ("未真人认证".equals(content)) {
                            RouterManager.Companion.openAuthGuidance();
                        } else {
                            RouterManager.Companion.openAuthName();
                        }
                        dialog.dismiss();
                    } else if (v.getId() == R.id.dia_tv_cancel) {
                        dialog.dismiss();
                    }
                }, null);
    }
}
