/*
 * Serializable picture record holding id, file and date strings, set once by the constructor and
 * read through getters; equality compares all three strings.
 */
package com.zallabex.common.utils.entity;

import java.io.Serializable;

public class pictureinfo implements Serializable {

    private String picID;
    private String picFile;
    private String date;

    public String getPicID() {
        return picID;
    }

    public String getPicFile() {
        return picFile;
    }

    public String getDate() {
        return date;
    }

    public pictureinfo(String picID, String picFile, String date) {
        this.picID = picID;
        this.picFile = picFile;
        this.date = date;
    }

    @Override
    public boolean equals(Object obj) {
        // A reference to the same object is equal at once and null is never equal, before the
        // field-by-field check runs.
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof pictureinfo) {
            pictureinfo bean = (pictureinfo) obj;
            // All three strings must match exactly; two records that differ only in date are
            // unequal.
            return this.picFile.equals(bean.getPicFile()) && picID.equals(bean.getPicID()) && date.equals(bean.getDate());
        }
        return false;
    }

}
