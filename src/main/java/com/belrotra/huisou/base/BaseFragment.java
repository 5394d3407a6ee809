/*
 * Gives fragments the same request state and text watching as AppActivity, but no layout or
 * lifecycle handling, so each fragment sets up its own views. The fragment is the IView for its
 * own Presenter, and its activity is looked up on each call rather than stored.
 */
package com.belrotra.huisou.base;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.fragment.app.Fragment;

import com.belrotra.network.data.net.IView;
import com.belrotra.network.data.net.Presenter;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Base of the app's tab fragments, which inflate and bind their own views. Requests work as in
 * AppActivity: set Url (and diffType), call presenter.request(), requestFile() or jsonrequest();
 * hashMap is never cleared here.
 *
 * @param <T> the bean the answers are parsed into
 * @param <N> kept by the fragments; unused here
 */
public abstract class BaseFragment<T, N> extends Fragment implements IView<T> {

    public String Url = "";
    public int diffType = 0;
    public HashMap<String, String> hashMap = new HashMap<>();
    public JSONObject jsonObject = new JSONObject();
    /**
     * Built during field initialization, with this fragment as its view, before the fragment is
     * attached.
     */
    public Presenter<T> presenter = new Presenter<>(this);
    private getTextChange mGetTextChange;

    /** Calls the fragment's getTextChange after any change of a watched field. */
    public TextWatcher mTextChange = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Without a listener, edits are ignored; the listener gets the changed text, not the
            // field.
            if (mGetTextChange != null) {
                mGetTextChange.TxtChange(s);
            }
        }
    };

    public void setTextChange(getTextChange textChange) {
        mGetTextChange = textChange;
    }

    public void Jumstart(Class<?> cls) {
        // getActivity() supplies the Intent's context, so this needs the fragment attached to an
        // activity.
        startActivity(new Intent(getActivity(), cls));
    }

    public void Jumstart(Intent intent) {
        startActivity(intent);
    }

    @Override
    public Activity viewActivity() {
        // Returns null while the fragment is not attached to an activity.
        return getActivity();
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

    /** A fragment's reaction to a change in the fields that share mTextChange. */
    public interface getTextChange {
        void TxtChange(Editable editable);
    }
}
