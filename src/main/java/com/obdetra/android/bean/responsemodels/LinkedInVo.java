/*
 * Groups nested holder types for a nested JSON response. FirstName and LastName wrap a Localized
 * value holding an en_US string, and ProfilePicture leads through DisplayImage to an array of
 * Elements, each with identifiers and a Handle carrying an email address. Gson maps the keys
 * "displayImage~" and "handle~" through SerializedName. The outer class has no fields, and every
 * nested type is an inner, not static, class.
 */
package com.obdetra.android.bean.responsemodels;

import com.google.gson.annotations.SerializedName;

public class LinkedInVo {

    /**
     * Inner class, so creating one with new needs an enclosing LinkedInVo instance.
     */
    public class Handle {
        private String emailAddress;

        public String getEmailAddress() {
            return emailAddress;
        }
    }

    public class Localized {
        private String en_US;

        public String getEn_US() {
            return en_US;
        }
    }

    public class FirstName {
        public LinkedInVo.Localized getLocalized() {
            return localized;
        }

        public void setLocalized(LinkedInVo.Localized localized) {
            this.localized = localized;
        }

        /**
         * Localized does not override toString, so the text shows the default class-name-and-hash
         * form for localized, or null when it is unset.
         */
        @Override
        public String toString() {
            return "ClassPojo [localized = "+localized+"]";
        }
        private LinkedInVo.Localized localized;

    }



    public class LastName {
        public LinkedInVo.Localized getLocalized() {
            return localized;
        }

        private LinkedInVo.Localized localized;

    }

    public class Identifiers {
        private String identifier;

        public String getIdentifier() {
            return identifier;
        }
    }

    public class Elements {

        /**
         * The tilde is part of the JSON key, so the plain field name alone would not match it.
         */
        @SerializedName("handle~")
        private LinkedInVo.Handle handle;

        /**
         * Held as an array; null when the key is absent and empty when the JSON array is empty.
         */
        private LinkedInVo.Identifiers[] identifiers;

        public LinkedInVo.Handle getHandle() {
            return handle;
        }

        public LinkedInVo.Identifiers[] getIdentifiers() {
            return identifiers;
        }

    }

    public class DisplayImage {
        private LinkedInVo.Elements[] elements;
        public LinkedInVo.Elements[] getElements() {
            return elements;
        }
    }

    public class ProfilePicture {
        @SerializedName("displayImage~")
        private LinkedInVo.DisplayImage displayImage;
        public LinkedInVo.DisplayImage getDisplayImage() {
            return displayImage;
        }
    }

}
