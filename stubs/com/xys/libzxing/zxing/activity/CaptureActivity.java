// Stand-in for the zxing scanner screen com.xys.libzxing.zxing.activity.CaptureActivity. The camera
// scanner is a device, not here: the text it "scans" is set beforehand with setNextScan(String) (by a test
// or the start). On start it finishes with RESULT_OK and that text under "result" (the key its callers
// read); with nothing set it finishes with RESULT_CANCELED, as when the user backs out. Each text is
// returned once.
package com.xys.libzxing.zxing.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    private static String nextScan;

    public static synchronized void setNextScan(String text) {
        nextScan = text;
    }

    private static synchronized String takeNextScan() {
        String text = nextScan;
        nextScan = null;
        return text;
    }

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, CaptureActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = takeNextScan();
        if (text == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("result", text);
            result.putExtras(bundle);
            setResult(RESULT_OK, result);
            System.out.println("[SCAN] " + text);
        }
        finish();
    }
}
