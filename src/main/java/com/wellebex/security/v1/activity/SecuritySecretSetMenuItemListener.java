/*
 * Save handler for the SecuritySecretSetActivity toolbar. It checks that every row has a question
 * and a non-blank answer, rejects repeated questions, and then hands the first three pairs to
 * setSecretQuestion through access$13.
 */
package com.wellebex.security.v1.activity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Toast;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.ui.edittext.CustomEditText;

import java.util.HashSet;
import java.util.List;

class SecuritySecretSetMenuItemListener implements Toolbar.OnMenuItemClickListener {
    final SecuritySecretSetActivity activity;

    static {
        fixHelper.fixfunc(new int[]{3210, 1});
    }

    SecuritySecretSetMenuItemListener(SecuritySecretSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Other items return false, so they are not reported as handled here.
        if (item.getItemId() != R.id.menu_top_save_icon) {
            return false;
        }
        List<String> questions = SecuritySecretSetActivity.access$1(activity);
        List<CustomEditText> answers = SecuritySecretSetActivity.access$12(activity);
        String[] a = new String[answers.size()];
        for (int i = 0; i < a.length; i++) {
            // Answers are trimmed, so an answer of only spaces counts as empty. The first failing
            // row shows one toast and stops the save.
            a[i] = answers.get(i).getText().trim();
            if (questions.get(i) == null || a[i].isEmpty()) {
                Toast.makeText(activity, "请选择问题并填写答案", Toast.LENGTH_SHORT).show();
                return true;
            }
        }
        // Null ids were ruled out above, so the set holds only ids. For example, [q1, q2, q1]
        // gives a set of 2 against 3 rows and is rejected.
        if (new HashSet<String>(questions).size() < questions.size()) {
            Toast.makeText(activity, "请选择不同的问题", Toast.LENGTH_SHORT).show();
            return true;
        }
        // Only indexes 0 to 2 are sent, matching the three-pair setSecretQuestion.
        SecuritySecretSetActivity.access$13(activity, questions.get(0), a[0], questions.get(1), a[1], questions.get(2), a[2]);
        return true;
    }
}
