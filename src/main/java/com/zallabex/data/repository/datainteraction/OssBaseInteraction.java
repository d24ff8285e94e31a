package com.zallabex.data.repository.datainteraction;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zallabex.data.entities.Data;

import rx.Observable;

/**
 * <pre>
 *     desc   : 所有图片操作的接口
 * </pre>
 */
public interface OssBaseInteraction {
    /**
     * 初始化OSS
     *
     * @param context 上下文
     * @return 状态值
     */
    int InitOss(Context context);

    /**
     * 获取OSSbitmap
     *
     * @param filename 文件名
     * @param bsize    分辨率
     * @return 图片
     */
    Observable<Bitmap> getPic(String filename, String bsize);

    /**
     * 获取ossData
     * @param filename  文件名
     * @param bsize     分辨率
     * @param imageView 显示图片的控件
     * @return 图片
     */
    Observable<Data> getPicData(String filename, String bsize, final ImageView imageView);

    /**
     * 获取ossData
     * @param filename  文件名
     * @param wight     宽
     * @param height    高
     * @return 图片
     */
    Observable<Data> getPicBySize(String filename, final int wight , final int height);

    /**
     * 添加oss数据 并返回字符串
     *
     * @param filepath   文件位置
     * @param filename   文件名
     * @param jsonparams oss数据 json字符串
     * @return true false
     */
    Observable<String> sendPic(String filepath, String filename, String jsonparams);

    /**
     * 删除oss数据 并返回字符串
     *
     * @param filename 文件名
     * @return true false
     */
    Observable<String> delPic(String filename);

}
