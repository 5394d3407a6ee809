/*
 * Builds and shows the app's prompt popups. Each public method inflates a layout through newPopup,
 * fills in its texts and wires buttons that first dismiss the popup, then dial a number, open an
 * activity or call a stored callback. It then shows the popup at the bottom of the anchor's window
 * or just under the anchor. The single instance holds the send_notify and cancel callbacks, so
 * callers set them before showing, and a later setter also changes what an already open popup
 * calls. PwHomePager builds its rows from the province list and uses findCity, which can fall back
 * to the saved CityCode, to find the current city's districts.
 */
package com.belrotra.huisou.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belrotra.huisou.R;
import com.belrotra.huisou.activity.CityChooes_Activity;
import com.belrotra.huisou.activity.DistrictChooes_Activity;
import com.belrotra.huisou.activity.LogIn_Activity;
import com.belrotra.huisou.model.Cityben;
import com.belrotra.huisou.model.HomePagerBean;
import com.belrotra.network.SharedUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's popups (PopupWindow, shown at the bottom of the anchor's window unless said
 * otherwise). One instance: the send_notify and cancel callbacks set last are the ones called.
 */
public class PW_Prompt {

    /**
     * Created lazily in getPW_prompt; the method is synchronized so that two first calls still
     * produce one instance.
     */
    private static PW_Prompt pwPrompt;
    /**
     * Both callbacks are read when a button is tapped, not when the popup is shown, so the value
     * set at tap time is the one used.
     */
    private send_notify mSend_notify;
    private cancel mCancel;

    /**
     * Called after a number was dialled from PwItmeCall or the five-argument PwPhoneCall.
     */
    public interface send_notify {
        void call(String number);
    }

    /**
     * Called by the cancel button of the five-argument PwPhoneCall and by the confirm button of
     * Pwcancel.
     */
    public interface cancel {
        void cancel();
    }

    private PW_Prompt() {
    }

    public static synchronized PW_Prompt getPW_prompt() {
        if (pwPrompt == null) {
            pwPrompt = new PW_Prompt();
        }
        return pwPrompt;
    }

    public void setSend_notify(send_notify send_notify) {
        this.mSend_notify = send_notify;
    }

    public void setCancel(cancel cancel) {
        this.mCancel = cancel;
    }

    /**
     * Prompt text and a number; the call button dials it, cancel closes.
     */
    public void PwPhoneCall(View view, String title, final String phone) {
        // A null question marks the plain prompt: the outside touch may close it and neither
        // callback fires.
        PwPhoneCall(view, true, title, phone, null);
    }

    /**
     * Same prompt as {@link #PwPhoneCall(View, String, String)}; type 1 is the customer service
     * number of the mine page.
     */
    public void PwPhoneCall(View view, String title, String phone, int type) {
        PwPhoneCall(view, title, phone);
    }

    /**
     * Prompt text, a number and a question. Call dials the number and then calls send_notify;
     * cancel calls the cancel callback; both close the popup. With no question (the plain prompt)
     * neither callback is called.
     *
     * @param outsideCancel whether a touch outside (or back) may close it without an answer
     */
    public void PwPhoneCall(View view, boolean outsideCancel, String title, final String phone, final String question) {
        // outsideCancel drives both focusable and outside-touchable in newPopup. With false,
        // neither back nor an outside touch closes the popup, so only its buttons can.
        final PopupWindow popupWindow = newPopup(view, R.layout.pw_phone_call, outsideCancel);
        View content = popupWindow.getContentView();
        ((TextView) content.findViewById(R.id.pw_tv_title)).setText(title);
        ((TextView) content.findViewById(R.id.pw_tv_phone)).setText(phone);
        // Without a question, the question view keeps whatever visibility the layout gives it.
        if (question != null) {
            TextView tvQuestion = content.findViewById(R.id.pw_tv_question);
            tvQuestion.setText(question);
            tvQuestion.setVisibility(View.VISIBLE);
        }
        content.findViewById(R.id.pw_tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (question != null && mCancel != null) {
                    mCancel.cancel();
                }
            }
        });
        content.findViewById(R.id.pw_tv_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before dialling so it is gone when the call screen opens.
                // send_notify runs only after the call activity has been started.
                popupWindow.dismiss();
                dial(v.getContext(), phone);
                if (question != null && mSend_notify != null) {
                    mSend_notify.call(phone);
                }
            }
        });
        // BOTTOM with zero offsets places the popup at the bottom edge of the window that holds
        // view.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * A company's numbers, one row each: a tap dials that number and then calls send_notify.
     */
    public void PwItmeCall(View view, List<String> tel) {
        final PopupWindow popupWindow = newPopup(view, R.layout.pw_item_call, true);
        View content = popupWindow.getContentView();
        LinearLayout llNumbers = content.findViewById(R.id.pw_ll_numbers);
        // A null list gives a popup with only the cancel button.
        if (tel != null) {
            for (final String number : tel) {
                // Inflating against llNumbers without attaching applies the row root's layout
                // params; addView below then adds the row.
                View row = LayoutInflater.from(view.getContext()).inflate(R.layout.pw_item_number, llNumbers, false);
                TextView tvNumber = row.findViewById(R.id.pw_tv_number);
                tvNumber.setText(number);
                // Each row's listener captures its own number, so a tap dials that row's number.
                tvNumber.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        dial(v.getContext(), number);
                        if (mSend_notify != null) {
                            mSend_notify.call(number);
                        }
                    }
                });
                llNumbers.addView(row);
            }
        }
        content.findViewById(R.id.pw_tv_item_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Asks to sign in; the login button opens LogIn_Activity. Returned unshown: the caller shows
     * it.
     */
    public PopupWindow PwReminder(final Activity activity) {
        // Inflated with no parent, so the popup's own full-width, wrap-content size is what
        // applies.
        View content = LayoutInflater.from(activity).inflate(R.layout.pw_confirm, null);
        final PopupWindow popupWindow = newPopup(content, true);
        ((TextView) content.findViewById(R.id.pw_tv_message)).setText(R.string.pw_reminder);
        TextView tvOk = content.findViewById(R.id.pw_tv_ok);
        tvOk.setText(R.string.pw_login);
        content.findViewById(R.id.pw_tv_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Dismissed first, then the login screen is opened from the given activity.
                activity.startActivity(new Intent(activity, LogIn_Activity.class));
            }
        });
        return popupWindow;
    }

    /**
     * Confirms closing the account; confirm calls the cancel callback.
     */
    public void Pwcancel(View view) {
        // Reuses the pw_confirm layout of PwReminder with another message. Here the ok button
        // keeps its text from the layout.
        final PopupWindow popupWindow = newPopup(view, R.layout.pw_confirm, true);
        View content = popupWindow.getContentView();
        ((TextView) content.findViewById(R.id.pw_tv_message)).setText(R.string.pw_close_account);
        content.findViewById(R.id.pw_tv_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        content.findViewById(R.id.pw_tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // This is the same mCancel that the question form of PwPhoneCall uses, so
                // whichever caller set it last gets the call.
                if (mCancel != null) {
                    mCancel.cancel();
                }
            }
        });
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * City popup under the anchor: the city with its counts, its districts (DistrictChooes_Activity)
     * and the provinces of lists, each opening CityChooes_Activity with its cities; both choosers
     * get their list as the "data" extra.
     *
     * @param lists the provinces answered by "logistics", with their cities and districts
     * @param city  the city the home page shows
     */
    public void PwHomePager(final Activity activity, View view, final List<Cityben.ProvinceBean> lists,
                            HomePagerBean.StatisticsBean statistics, String city) {
        View content = LayoutInflater.from(activity).inflate(R.layout.pw_home_pager, null);
        final PopupWindow popupWindow = newPopup(content, true);
        // The popup reaches from under the anchor to the bottom of the window.
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // Example: root height 2000, anchor top at 200 and 120 high gives a height of 1680. An
        // anchor reaching the window bottom gives 0 or less, and the popup then wraps its content.
        int height = view.getRootView().getHeight() - location[1] - view.getHeight();
        popupWindow.setHeight(height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT);

        ((TextView) content.findViewById(R.id.pw_tv_city)).setText(activity.getString(R.string.pw_current_city, city));
        TextView tvStatistics = content.findViewById(R.id.pw_tv_statistics);
        if (statistics != null) {
            tvStatistics.setText(activity.getString(R.string.pw_statistics, statistics.getCompany_count(), statistics.getExclusive_count()));
        } else {
            tvStatistics.setVisibility(View.GONE);
        }

        // Null when lists is null or no city matches by name or saved code; the district row is
        // then hidden.
        final Cityben.ProvinceBean.CityBean current = findCity(lists, city);
        TextView tvDistrict = content.findViewById(R.id.pw_tv_district);
        if (current != null && current.getDistrict() != null && !current.getDistrict().isEmpty()) {
            tvDistrict.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    Intent intent = new Intent(activity, DistrictChooes_Activity.class);
                    // Copied into an ArrayList so the list goes into the Intent as one
                    // Serializable extra, its elements serialized with it.
                    intent.putExtra("data", new ArrayList<>(current.getDistrict()));
                    activity.startActivity(intent);
                }
            });
        } else {
            tvDistrict.setVisibility(View.GONE);
        }

        LinearLayout llProvinces = content.findViewById(R.id.pw_ll_provinces);
        if (lists != null) {
            for (final Cityben.ProvinceBean province : lists) {
                View row = LayoutInflater.from(activity).inflate(R.layout.pw_item_province, llProvinces, false);
                TextView tvProvince = row.findViewById(R.id.pw_tv_province);
                tvProvince.setText(province.getName());
                tvProvince.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        Intent intent = new Intent(activity, CityChooes_Activity.class);
                        intent.putExtra("data", new ArrayList<>(province.getCity()));
                        activity.startActivity(intent);
                    }
                });
                llProvinces.addView(row);
            }
        }
        // A tap on pw_v_dim closes the popup without choosing anything.
        content.findViewById(R.id.pw_v_dim).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // showAsDropDown puts the popup's top edge under the anchor's bottom-left corner.
        popupWindow.showAsDropDown(view);
    }

    /**
     * The city of the provinces named like city ("苏州" finds "苏州市"), else the one with the saved
     * CityCode.
     */
    private Cityben.ProvinceBean.CityBean findCity(List<Cityben.ProvinceBean> lists, String city) {
        // Cities of all provinces, flattened in province order, so the first match in that order
        // wins.
        List<Cityben.ProvinceBean.CityBean> cities = new ArrayList<>();
        if (lists != null) {
            for (Cityben.ProvinceBean province : lists) {
                cities.addAll(province.getCity());
            }
        }
        for (Cityben.ProvinceBean.CityBean bean : cities) {
            // Prefix match: a null or empty city skips this pass, and a short name such as one
            // character returns the first city starting with it.
            if (bean.getName() != null && city != null && !city.isEmpty() && bean.getName().startsWith(city)) {
                return bean;
            }
        }
        // Codes are compared as text, so a numeric code of 320500 matches a saved "320500".
        String code = SharedUtil.getString("CityCode", "");
        for (Cityben.ProvinceBean.CityBean bean : cities) {
            if (code.equals("" + bean.getCode())) {
                return bean;
            }
        }
        return null;
    }

    private PopupWindow newPopup(View anchor, int layoutId, boolean outsideCancel) {
        View content = LayoutInflater.from(anchor.getContext()).inflate(layoutId, null);
        return newPopup(content, outsideCancel);
    }

    private PopupWindow newPopup(View content, boolean outsideCancel) {
        // Full width and content height. A background is set because older platform versions
        // dismiss a PopupWindow on an outside touch or back only when it has one.
        PopupWindow popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Focus lets the popup receive the back key.
        popupWindow.setFocusable(outsideCancel);
        popupWindow.setOutsideTouchable(outsideCancel);
        return popupWindow;
    }

    private void dial(Context context, String number) {
        // ACTION_CALL starts the call without the dialer's confirmation; it needs the CALL_PHONE
        // permission to be granted.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
        context.startActivity(intent);
    }
}
