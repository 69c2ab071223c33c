/*
 * Mutable holder for one channel's two line values, two center values, name, image reference and
 * description, all kept as strings with plain getters and setters.
 */
package com.sytenia.design.forusall.Models;

public class ActiveChannelModel {

    String center1;
    String center2;
    String img;

    String line1;
    String line2;
    String name;
    String desc;

    /**
     * The parameter order (line1, line2, center1, center2, name, img, desc) puts img before desc.
     * A call that passes them the other way round swaps the two with no error, since both are
     * strings.
     */
    public ActiveChannelModel(String line1, String line2,String center1,String center2,String name,String img,String desc) {
        this.line1=line1;
        this.line2=line2;
        this.center1=center1;
        this.center2=center2;
        this.name=name;
        this.desc=desc;
        this.img=img;
    }

    public String getCenter1() {
        return center1;
    }
    public String getCenter2() {
        return center2;
    }
    public String getDesc() {
        return desc;
    }
    public String getImg() {
        return img;
    }
    public String getLine1() {
        return line1;
    }
    public String getLine2() {
        return line2;
    }
    public String getName() {
        return name;
    }

    public void setCenter1(String center1) {
        this.center1 = center1;
    }
    public void setCenter2(String center2) {
        this.center2 = center2;
    }
    public void setDesc(String desc) {
        this.desc = desc;
    }
    public void setImg(String img) {
        this.img = img;
    }
    public void setLine1(String line1) {
        this.line1 = line1;
    }
    public void setLine2(String line2) {
        this.line2 = line2;
    }
    public void setName(String name) {
        this.name = name;
    }
}
