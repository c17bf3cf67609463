/*
 * Holds a promotion's id, two links, wording, typeform and sharedstatus as public Strings with
 * plain get and set pairs, and is Serializable under a fixed serialVersionUID.
 */
package com.raltetix.android.model;

import java.io.Serializable;

public class ListPromoModel implements Serializable {
    /**
     * A fixed value, so serialized copies stay readable after compatible changes such as a new
     * field.
     */
    public static final long serialVersionUID = 123454321;
    public String link1;
    public String link2;
    public String wording;
    public String id;
    public String typeform;
    /**
     * sharedstatus is text, not a boolean, so callers compare it as a String and must allow for
     * null when it was never set.
     */
    public String sharedstatus;

        public String getid(){
            return id;
        }
        public void setid(String id){
            this.id = id;
        }

        public String getlink1(){
            return link1;
        }
        public void setlink1(String link1){
            this.link1 = link1;
        }

        public String getwording(){
            return wording;
        }
        public void setwording(String wording){
            this.wording = wording;
        }

        public String getlink2(){
            return link2;
        }
        public void setlink2(String link2){
            this.link2 = link2;
        }

        public String gettypeform(){
            return typeform;
        }
        public void settypeform(String typeform){
            this.typeform = typeform;
        }

        public String getsharedstatus(){
            return sharedstatus;
        }
        public void setsharedstatus(String sharedstatus){
            this.sharedstatus = sharedstatus;
        }
}
