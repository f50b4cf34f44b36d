/*
 * Click handler shared by UserInfoActivity's toolbar navigation and its load-failure view. A click
 * on the toolbar or one of its direct children closes the activity; any other click reloads the
 * profile.
 */
package com.wellebex.user.v1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.user.R;

class UserInfoClickListener extends OnClickEffectiveListener{

    static {
        fixHelper.fixfunc(new int[]{865, 1});
    }

    final UserInfoActivity activity;

    UserInfoClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickEffective(View v) {
        // The navigation button is a direct child of the toolbar, so the parent check catches the
        // back arrow.
        if (v.getId() == R.id.wellebexToolBar || v.getParent() == activity.findViewById(R.id.wellebexToolBar)) {
            activity.finish();
        } else {
            // 加载失败页：重新加载
            UserInfoActivity.access$2(activity);
        }
    }
}
