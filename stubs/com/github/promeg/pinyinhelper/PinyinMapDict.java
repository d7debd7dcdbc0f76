/*
 * Stand-in for TinyPinyin's PinyinMapDict (com.github.promeg.pinyinhelper), which no registry
 * serves: a dictionary of words whose reading differs from the one Pinyin gives char by char.
 */
package com.github.promeg.pinyinhelper;

import java.util.Map;

public abstract class PinyinMapDict {

    /** Word to the pinyin of each of its chars, in upper case. */
    public abstract Map<String, String[]> mapping();
}
