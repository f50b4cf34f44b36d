/*
 * Click listener for the fragment's failure view; an accepted click calls access$5, which reruns
 * loadDocSchList so the user can retry.
 */
package com.wellebex.doctor.v1.fragment;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class DocSchFragment$4 extends OnClickEffectiveListener {
    final DocSchFragment this$0;

    static {
        fixHelper.fixfunc(new int[]{7773, 1});
    }

    DocSchFragment$4(DocSchFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClickEffective(View view) {
        DocSchFragment.access$5(this$0);
    }
}
