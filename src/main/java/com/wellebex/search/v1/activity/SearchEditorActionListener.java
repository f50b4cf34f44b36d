/*
 * Handles the keyboard search action in the keyword box. With text, it runs the same search as the
 * screen's click listener and hides the soft keyboard; with empty text, it closes the screen. Any
 * other editor action returns false, so default handling still applies.
 */
package com.wellebex.search.v1.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.wellebex.search.R;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchMainActivity activity;

    SearchEditorActionListener(SearchMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The field is disabled immediately and enabled again only on the non-empty path; the
            // empty path finishes the activity anyway.
            v.setEnabled(false);
            String searchKeyWords = v.getText().toString();
            if (!TextUtils.isEmpty(searchKeyWords)) {
                // Goes through viewOnClickListener, which reads the keyword from searchEtKeyWord
                // itself rather than from v.
                activity.viewOnClickListener.onClickEffective(activity.findViewById(R.id.tv_search_text));
                v.setEnabled(true);
                InputMethodManager manager = ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
                if (manager != null)
                    manager.hideSoftInputFromWindow(v
                            .getApplicationWindowToken(), 0);
            } else {
                // 页面回退
                activity.finish();
            }
            return true;
        }
        return false;
    }
}
