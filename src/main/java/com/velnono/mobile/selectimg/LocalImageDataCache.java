/*
 * Holds the set of media entries the user has picked, keyed by image path, or by video URL for
 * entries that have one. getInstance creates one shared instance lazily with double-checked
 * locking on a volatile field. The LinkedHashMap keeps insertion order, so iterating over
 * getLocalImageMap yields entries in the order they were added. Besides adding, removing, counting
 * and clearing, the cache attaches an upload task id to an entry found by path. It later sets the
 * uploaded image URL on every entry carrying that task id.
 */
package com.velnono.mobile.selectimg;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能 : 本地图片数据缓存处理
 */
public class LocalImageDataCache {
    private static final String TAG = LocalImageDataCache.class.getSimpleName();

    private Map<String, QCSLocalImageBean> localImageMap = null;
    private static volatile LocalImageDataCache mInstance = null;

    public static LocalImageDataCache getInstance(){
        if (mInstance == null) {
            synchronized (LocalImageDataCache.class) {
                if (mInstance == null) {
                    mInstance = new LocalImageDataCache();
                }
            }
        }
        return mInstance;
    }

    /**
     * The constructor is public, so further instances can be made beside the shared one, each with
     * its own map.
     */
    public LocalImageDataCache(){
        localImageMap = new LinkedHashMap<>();
    }

    /**
     * 向map中添加缓存图片数据
     * @param localImageBean 图片实体
     */
    public void setLocalImageMapData(QCSLocalImageBean localImageBean){
        // An entry whose key is already present replaces the earlier bean but keeps its original
        // place in the iteration order.
        if (TextUtils.isEmpty(localImageBean.getVideo_url())) {
            localImageMap.put(localImageBean.getImagePath(),localImageBean);
        } else {
            localImageMap.put(localImageBean.getVideo_url(),localImageBean);
        }
    }

    /**
     * 移除已有图片数据
     * @param imagePath 图片路径
     */
    public void remLocalImageMapData(String imagePath){
        // Removes by key only: an entry stored under a video URL is not found by its image path.
        localImageMap.remove(imagePath);
    }


    /**
     * 移除视频数据
     * @param videoUrl
     */
    public void remLocalVideoMapData(String videoUrl){
        localImageMap.remove(videoUrl);
    }
    /**
     * 当前图片是否已经在缓存列表中
     * @param imagePath 图片路径
     * @return true 已经在列表中；false 不在列表中；
     */
    public boolean isCacheImageData(String imagePath){
        // A null value counts as absent, so this is true only when a bean is stored under exactly
        // this key.
        QCSLocalImageBean localImageBean = localImageMap.get(imagePath);
        return localImageBean != null;
    }

    /**
     * 获取缓存图片数量
     * @return 缓存图片数量
     */
    public int getImageCacheSize(){
        return localImageMap.size();
    }

    /**
     * 清空所有缓存数据
     */
    public void clearLocalImageData(){
        localImageMap.clear();
    }

    /**
     * 获取所有 本地图片缓存数据
     * @return 图片缓存集合
     */
    public Map<String,QCSLocalImageBean> getLocalImageMap() {
        // Returns the live map itself, so a caller that changes it changes the shared cache.
        return localImageMap;
    }

    /**
     * 批量添加图片到 Cache
     * @param qcsLocalImageList 图片集合
     */
    public void addLocalImageMap(List<QCSLocalImageBean> qcsLocalImageList) {
        for (QCSLocalImageBean localImageBean : qcsLocalImageList) {
            // Skips only a path equal to "add". A null path is not skipped and becomes a null key
            // in the map.
            if(!TextUtils.isEmpty(localImageBean.getImagePath()) && localImageBean.getImagePath().equals("add")) {
                continue;
            } else {
                localImageMap.put(localImageBean.getImagePath(),localImageBean);
            }
        }
    }

    /**
     * 更新上传任务之后
     * @param taskId
     * @param imgUrl
     */
    public void replaceLocalImage(String taskId, String imgUrl) {
        if (TextUtils.isEmpty(imgUrl) || TextUtils.isEmpty(taskId)) {
            return;
        }

        // Every entry is scanned because the map is keyed by path, not task id. All beans sharing
        // taskId receive the same URL.
        for (Map.Entry<String, QCSLocalImageBean> mapImageBean : localImageMap.entrySet()) {
            QCSLocalImageBean localImageBean = mapImageBean.getValue();
            if (localImageBean != null) {
                if(TextUtils.isEmpty(localImageBean.getTaskId())) {
                    continue;
                } else {
                    if (taskId.equals(localImageBean.getTaskId())) {
                        localImageBean.setUploadImgUrl(imgUrl);
                    }
                }
            } else {
                continue;
            }
        }
    }

    /**
     * 将已经取到的taskId存到map数据中
     * @param imgPath
     * @param taskId
     */
    public void setTaskIdToMap(String imgPath, String taskId) {
        // Empty or null arguments are ignored.
        if (TextUtils.isEmpty(imgPath) || TextUtils.isEmpty(taskId)) {
            return;
        }
        // A path with no entry is ignored rather than creating a new bean.
        if(localImageMap.get(imgPath) == null) {
            return;
        }
        localImageMap.get(imgPath).setTaskId(taskId);
    }
}
