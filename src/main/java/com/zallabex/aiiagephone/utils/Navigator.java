/*
 * Static helpers that each get an Intent from the target activity's getCallingIntent, add optional
 * extras or flags, and start that activity. A null context makes every helper do nothing. The
 * variants that take a request code cast the context to Activity, so any other Context type throws
 * ClassCastException. The result then arrives in that activity's onActivityResult under the given
 * request code.
 */
package com.zallabex.aiiagephone.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zallabex.aiiagephone.views.activity.AddRobotidActivity;
import com.zallabex.aiiagephone.views.activity.CallinActivity;
import com.zallabex.aiiagephone.views.activity.CalloutActivity;
import com.zallabex.aiiagephone.views.activity.DialogActivity;
import com.zallabex.aiiagephone.views.activity.InputRobotidActivity;
import com.zallabex.aiiagephone.views.activity.LoginActivity;
import com.zallabex.aiiagephone.views.activity.MainActivity;
import com.zallabex.aiiagephone.views.activity.MyCollectionActivity;
import com.zallabex.aiiagephone.views.activity.ScheduleInformDialog;
import com.zallabex.aiiagephone.views.activity.VideoActivity;
import com.xys.libzxing.zxing.activity.CaptureActivity;

public class Navigator {

    public static void navigateToCaptureMainActivity(Context context) {
        if (context != null) {
            // Plain start with no extras and no result.
            Intent intentToLaunch = MainActivity.getCallingIntent(context);
            context.startActivity(intentToLaunch);
        }
    }

    public static void navigateToDialogActivity(Context context, Bundle bundle) {
        if (context != null) {
            Intent intentToLaunch = DialogActivity.getCallingIntent(context);
            intentToLaunch.putExtras(bundle);
            context.startActivity(intentToLaunch);
        }
    }

    /**
     * Same target as the one-argument overload, but the caller's onActivityResult receives the
     * result under TO_MAIN_ACTIVITY.
     */
    public static void navigateToCaptureMainActivity(Context context, int TO_MAIN_ACTIVITY) {
        if (context != null) {
            Intent intentToLaunch = MainActivity.getCallingIntent(context);
            ((Activity) context).startActivityForResult(intentToLaunch, TO_MAIN_ACTIVITY);
        }
    }

    /**
     * Uses plain startActivity, so no result comes back despite the method's name.
     */
    public static void navigateToCaptureLoginActivityForResult(Context context) {
        if (context != null) {
            Intent intentToLaunch = LoginActivity.getCallingIntent(context);
            context.startActivity(intentToLaunch);
        }
    }

    public static void navigateToCaptureCalloutActivity(Context context, Bundle bundle) {
        if (context != null) {
            Intent intentToLaunch = CalloutActivity.getCallingIntent(context);
            intentToLaunch.putExtras(bundle);
            context.startActivity(intentToLaunch);
        }
    }

    /**
     * Launches the libzxing scan screen with the given extras; the scan result comes back under
     * TO_CAPTRUE_ACTIVITY.
     */
    public static void navigateToCaptureQRActivityForResult(Context context, int TO_CAPTRUE_ACTIVITY, Bundle bundle) {
        if (context != null) {
            Intent intentToLaunch = CaptureActivity.getCallingIntent(context);
            intentToLaunch.putExtras(bundle);
            ((Activity) context).startActivityForResult(intentToLaunch, TO_CAPTRUE_ACTIVITY);
        }
    }


    /**
     * No extras are passed; the caller only receives a result under TO_INPUTROBOTID_ACTIVITY.
     */
    public static void navigateToCaptureInputRobotidActivityForResult(Context context, int TO_INPUTROBOTID_ACTIVITY) {

        if (context != null) {
            Intent intentToLaunch = InputRobotidActivity.getCallingIntent(context);
            ((Activity) context).startActivityForResult(intentToLaunch, TO_INPUTROBOTID_ACTIVITY);
        }
    }


    public static void navigateToCaptureAddRobotidActivityForResult(Context context, int TO_ADDROBOTID_ACTIVITY, Bundle bundle) {

        if (context != null) {
            Intent intentToLaunch = AddRobotidActivity.getCallingIntent(context);
            intentToLaunch.putExtras(bundle);
            ((Activity) context).startActivityForResult(intentToLaunch, TO_ADDROBOTID_ACTIVITY);
        }
    }


    public static void navigateToVideoIMActivity(Context context, Bundle bundles) {
        if (context != null) {
            Intent intent = VideoActivity.getCallingIntent(context);
            intent.putExtras(bundles);
            context.startActivity(intent);
        }

    }

    public static void navigateToCallInActivity(Context context, Bundle bundles) {
        if (context != null) {
            Intent intent = CallinActivity.getCallingIntent(context);
            // NEW_TASK allows launching from a non-Activity context such as a service. SINGLE_TOP
            // sends a repeat call to the existing top instance's onNewIntent instead of stacking a
            // second screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(bundles);
            context.startActivity(intent);
        }

    }

    public static void navigateToCollectionActivity(Context context) {
        if (context != null) {
            Intent intent = MyCollectionActivity.getCallingIntent(context);
            context.startActivity(intent);
        }

    }

    public static void navigateToScheduleInForm(Context context, Bundle bundles) {
        if (context != null) {
            Intent intent = ScheduleInformDialog.getCallingIntent(context);
            // If the dialog activity is already in the task, the activities above it are finished
            // and it receives this intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtras(bundles);
            context.startActivity(intent);

        }

    }

}
