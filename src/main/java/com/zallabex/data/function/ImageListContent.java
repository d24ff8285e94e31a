/*
 * Keeps one process-wide list of selected pictureinfo items, shared through static methods that
 * check, toggle and remove entries.
 */
package com.zallabex.data.function;

import com.zallabex.common.utils.entity.pictureinfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：图片列表数据保持类，封装
 */

public class ImageListContent implements Serializable {
    public static final List<pictureinfo> SELECTED_IMAGES = new ArrayList<pictureinfo>();

    public static void clear() {
        SELECTED_IMAGES.clear();
    }

    /**
     * Lookup uses pictureinfo's equals, so a different object that compares equal counts as
     * selected.
     */
    public static boolean isImageSelected(pictureinfo filename) {
        return SELECTED_IMAGES.contains(filename);
    }

    /**
     * Adds the item if absent and removes it if present, so two calls restore the earlier state.
     */
    public static void toggleImageSelected(pictureinfo filename) {

        if (SELECTED_IMAGES.contains(filename)) {

            SELECTED_IMAGES.remove(filename);

        } else {

            SELECTED_IMAGES.add(filename);

        }
    }



    /**
     * Removes one matching entry; nothing happens if it is not in the list.
     */
    public static void moveImageSelected(pictureinfo filename) {



            SELECTED_IMAGES.remove(filename);

   
    }

}
