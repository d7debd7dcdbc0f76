/*
 * Plain mutable holder for one image cell: local path, name, task id, video URL and uploaded URL.
 * Each field stays null until it is set.
 */
package com.velnono.mobile.selectimg;

/**
 * A picked local image (or the "add"/"camera" placeholder cells) with its upload state.
 */
public class QCSLocalImageBean {
    private String imagePath;
    private String imageName;
    private String taskId;
    private String video_url;
    private String uploadImgUrl;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setUploadImgUrl(String uploadImgUrl) {
        this.uploadImgUrl = uploadImgUrl;
    }
}
