/*
 * Describes one image part for an upload: url is read as a local file path, and getValue decodes
 * that file to a Bitmap and re-encodes it as PNG, returning the bytes. The three-argument
 * constructor keeps the default fileName when the given one fails Utils.notNull, while the
 * four-argument one stores every argument as given.
 */
package com.velnono.mobile.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.util.Map;

public class FileParams {
    private String url;
    private String name;
    private String mime;
    private String fileName = "no_file_name";
    private Map<String, String> params;

    public FileParams(String url, String name, String fileName){
        this.url = url;
        this.name = name;
        if(Utils.notNull(fileName)){
            this.fileName = fileName;
        }
    }

    public FileParams(String url, String name, String fileName, Map<String, String> params){
        this.url = url;
        this.name = name;
        this.fileName = fileName;
        this.params = params;
    }

    public String getFileName() {
        return fileName;
    }

    public byte[] getValue() {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        Bitmap bitmap = BitmapFactory.decodeFile(url);
        // PNG is lossless, so the quality of 100 is ignored and the bytes are PNG whatever the
        // source format was.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        return bos.toByteArray();
    }

    public String getMime(){
        return "application/image/png; charset=\" + \"utf-8\"";
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String getUrl(){
        return url;
    }
}
