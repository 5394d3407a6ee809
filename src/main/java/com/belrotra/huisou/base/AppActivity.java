/*
 * Shared lifecycle and request plumbing for activities. onCreate sets and binds the layout, wires
 * the back control, then hands over to initView(); onDestroy releases the binding. The activity is
 * itself the IView its Presenter reads from, so the public Url, hashMap and jsonObject fields hold
 * the request state and are read each time the presenter asks. One TextWatcher can be added to
 * many fields and reports every change to one getTextChange listener.
 */
package com.belrotra.huisou.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrotra.huisou.R;
import com.belrotra.huisou.tools.phonelisten.CallingStateListener;
import com.belrotra.network.data.net.IView;
import com.belrotra.network.data.net.Presenter;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Base of the app's screens: lays out provideContentViewId() (0 = no layout), binds it with
 * ButterKnife, shows setTitle in the header (Txt_head; Rl_back closes the screen) and calls
 * initView(). A screen requests by setting Url (and diffType, which its own overrides read) and
 * calling presenter.request(), requestFile() or jsonrequest(); the answer comes to success, fail,
 * error or getNull. hashMap is never cleared here.
 *
 * @param <T> the bean the answers are parsed into
 * @param <N> kept by the screens; unused here
 */
public abstract class AppActivity<T, N> extends AppCompatActivity implements IView<T> {

    public String Url = "";
    public int diffType = 0;
    public HashMap<String, String> hashMap = new HashMap<>();
    public JSONObject jsonObject = new JSONObject();
    /**
     * Created during field initialization, before onCreate runs, with this activity as its view.
     */
    public Presenter<T> presenter = new Presenter<>(this);
    public CallingStateListener mCallingStateListener;
    private getTextChange mGetTextChange;
    private Unbinder unbinder;

    /** Calls the screen's getTextChange after any change of a watched field. */
    public TextWatcher mTextChange = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // With no listener set, edits are ignored. The listener gets the changed text but not
            // which field it came from.
            if (mGetTextChange != null) {
                mGetTextChange.TxtChange(s);
            }
        }
    };

    protected abstract int provideContentViewId();

    protected abstract void initView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCallingStateListener = new CallingStateListener(this);
        // provideContentViewId() is called twice, so it must return the same id each time. With 0,
        // nothing is bound, unbinder stays null and the back control is not wired.
        if (provideContentViewId() != 0) {
            setContentView(provideContentViewId());
            unbinder = ButterKnife.bind(this);
            // Rl_back is optional; a layout without it simply has no back control.
            View back = findViewById(R.id.Rl_back);
            if (back != null) {
                back.setOnClickListener(v -> finish());
            }
        }
        // Runs after binding, so bound fields are already set; it also runs when no layout was
        // set.
        initView();
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Before setContentView, or in a layout without Txt_head, this is null and only the window
        // title changes.
        TextView head = findViewById(R.id.Txt_head);
        if (head != null) {
            head.setText(title);
        }
    }

    public void setTextChange(getTextChange textChange) {
        mGetTextChange = textChange;
    }

    public void Jumstart(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void Jumstart(Intent intent) {
        startActivity(intent);
    }

    @Override
    public Activity viewActivity() {
        return this;
    }

    @Override
    public String getUrl() {
        return Url;
    }

    @Override
    public HashMap<String, String> getHashMap() {
        return hashMap;
    }

    @Override
    public JSONObject getJsonObject() {
        return jsonObject;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no layout was bound. unbind() throws on a second call, so it must not also be
        // called elsewhere.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /** A screen's reaction to a change in the fields that share mTextChange. */
    public interface getTextChange {
        void TxtChange(Editable editable);
    }
}
