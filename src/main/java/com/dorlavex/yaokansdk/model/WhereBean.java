/*
 * Holds a location descriptor made of a remote id plus room, device type and name, with room and
 * name stored as two-digit string codes. setRoom(String) turns a room label into its code.
 * setName(type, name) picks a table by device type and then maps the name within it.
 * setDefaultType sets the type and resets room and name to "01", so a label setter called
 * afterwards overrides that default.
 */
package com.dorlavex.yaokansdk.model;

import android.text.TextUtils;

public class WhereBean {
    /**
     * Fields are public as well as having accessors, so direct writes bypass the label-to-code
     * translation.
     */
    public String rid;

    public String room;
    public String device_type;
    public String name;

    public String getRoom() {
        return room;
    }

    public String getDevice_type() {
        return device_type;
    }
    public String getRid() {
        return rid;
    }

    public String getName() {
        return name;
    }
    public void setDefaultType(String type){
        this.device_type=type;
        this.room="01";
        this.name="01";
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }
    /**
     * String.valueOf does no padding, so setRoom(3) stores "3", not the two-digit "03" form the
     * label setter produces.
     */
    public void setRoom(int room) {
        this.room = String.valueOf(room);
    }
    public void setName(String name) {
        this.name=name;
    }
    /**
     * Any label outside the nine listed ones, including an empty string, yields "00". A null label
     * throws NullPointerException because a String switch calls hashCode first.
     */
    public void setRoom(String cnroom) {
        switch (cnroom){
            case "客厅":this.room="01";
                break;
            case "卧室":this.room="02";
                break;
            case "次卧":this.room="03";
                break;
            case "客房":this.room="04";
                break;
            case "书房":this.room="05";
                break;
            case "阳台":this.room="06";
                break;
            case "餐厅":this.room="07";
                break;
            case "厨房":this.room="08";
                break;
            case "卫生间":this.room="09";
                break;
            default:this.room="00";
        }
    }
    public void setName(String type,String name){
        // An empty or null type or name returns here and leaves the current name code unchanged.
        if(TextUtils.isEmpty(name) || TextUtils.isEmpty(type)) return;
        switch (type){
            case "22":{//插座
                switch (name){
                    case "加湿器插座":this.name="01";break;
                    case "饮水机插座":this.name="02";break;
                    case "灭蚊器插座":this.name="03";break;
                    case "洗衣机插座":this.name="04";break;
                    case "电暖插座":this.name="05";break;
                    case "喷水插座":this.name="06";break;
                    default:this.name="00";
                }
                break;
            }
            // Types "8", "08", "49" and "25" share one light table. 吊灯 gives "02", while an
            // unlisted light name falls back to "01".
            case "8":
            case "08":
            case "49":
            case "25":
            {//灯
                switch (name){
                    case "吊灯":this.name="02";break;
                    case "台灯":this.name="03";break;
                    case "背景灯":this.name="04";break;
                    case "壁灯":this.name="05";break;
                    case "灯带":this.name="06";break;
                    case "筒灯":this.name="07";break;
                    case "射灯":this.name="08";break;
                    case "床头灯":this.name="09";break;
                    case "餐厅灯":this.name="10";break;
                    case "卧室灯":this.name="11";break;
                    case "厨房灯":this.name="12";break;
                    case "主卧灯":this.name="13";break;
                    case "客房灯":this.name="14";break;
                    case "书房灯":this.name="15";break;
                    case "过道灯":this.name="16";break;
                    case "楼梯灯":this.name="17";break;
                    case "阳台灯":this.name="18";break;
                    case "厕所灯":this.name="19";break;
                    default:this.name="01";
                }
                break;
            }
            // This table has no default, so an unknown name leaves name as it was, just as an
            // unlisted type does.
            case"23":{//窗户
                switch (name){
                    case"窗帘":this.name="01";break;
                    case "纱帘":this.name="02";break;
                    case "窗户":this.name="03";break;
                }
                break;
            }
        }
    }
}
