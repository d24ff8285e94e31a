package com.zallabex.aiiagephone.presenters;

import android.util.Log;

import com.zallabex.aiiagephone.utils.Tools;
import com.zallabex.aiiagephone.views.viewinterface.FaceRecordView;

import java.io.IOException;

import javax.inject.Inject;

/**
 * FaceRecordPresenter for acitivity_face_record. The camera work is done by MyCameraManager in
 * the activity; the presenter only keeps the view and removes the captured pictures.
 */
public class FaceRecordPresenter {

    private static final String TAG = FaceRecordPresenter.class.getSimpleName();

    FaceRecordView view;

    @Inject
    public FaceRecordPresenter() {
    }

    public void initPresenter(FaceRecordView view) {
        this.view = view;
    }

    /**
     * Deletes the files under filePath, and the folder itself when deleteThisPath is true.
     */
    public void deleteFile(String filePath, boolean deleteThisPath) {
        try {
            Tools.deleteFolderFile(filePath, deleteThisPath);
        } catch (IOException e) {
            e.printStackTrace();
            Log.d(TAG, "deleteFile IOException");
        }
    }
}
