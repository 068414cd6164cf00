/*
 * Holds a code, a start room and a size for a status request. The int constructor turns size into
 * its text form, while code keeps its default unless it is changed.
 */
package com.dorlavex.yaokansdk.model;

public class HardRcStatus {
    /**
     * Defaults to "01"; neither constructor changes it.
     */
    private String code = "01";
    private String start_room;
    private String size;

    public HardRcStatus() {
    }

    public String getSize() {
        return size;
    }

    public String getCode() {
        return code;
    }

    /**
     * The accessors are named room, but they read and write the start_room field.
     */
    public String getRoom() {
        return start_room;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setRoom(String room) {
        start_room = room;
    }

    /**
     * Turns the int into a string by concatenation, so size 3 is stored as "3".
     */
    public HardRcStatus(String start_room, int size){
        this.start_room=start_room;
        this.size=size + "";
    }


}
