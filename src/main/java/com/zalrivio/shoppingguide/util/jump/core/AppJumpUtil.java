package com.zalrivio.shoppingguide.util.jump.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.dtk.lib_base.entity.JumpBean;

/**
 * Opens a jump target: a view intent on the jump value, which carries the jump type and the refer
 * path as extras.
 */
public class AppJumpUtil {
    public static final String EXTRA_JUMP_TYPE  = "jump_type";
    public static final String EXTRA_REFER_PATH = "refer_path";

    public static void jumpByJumpBean(Activity activity, JumpBean jumpBean, String referPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(jumpBean.getJump_value()));
        intent.putExtra(EXTRA_JUMP_TYPE, jumpBean.getJump_type());
        intent.putExtra(EXTRA_REFER_PATH, referPath);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Nothing on the device handles this target: the tap does nothing.
        }
    }
}
