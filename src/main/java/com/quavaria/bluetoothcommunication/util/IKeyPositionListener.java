package com.quavaria.bluetoothcommunication.util;

/**
 * Told which key of the grid was chosen.
 */
public interface IKeyPositionListener {
    void getKeyPosition(int position);
}
