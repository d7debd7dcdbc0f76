/*
 * Stand-in for SelectModel of the photo picker (com.lidong.photopicker), which no registry serves:
 * whether PhotoPickerActivity returns the first image tapped or several.
 */
package com.lidong.photopicker;

public enum SelectModel {
    SINGLE, MULTI
}
