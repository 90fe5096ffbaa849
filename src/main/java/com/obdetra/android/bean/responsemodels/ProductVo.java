/*
 * Describes a product group with heading texts, a product type, a default tenure string, a maximum
 * limit and a list of SubProduct options. SubProduct is a Parcelable option identified by tenure.
 * It writes and reads its twelve fields through an Android Parcel in one fixed order, can be
 * copied field by field, and equals any other SubProduct with the same tenure. That equality lets
 * an instance built with only a tenure match a full option in collections that rely on equals and
 * hashCode.
 */
package com.obdetra.android.bean.responsemodels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProductVo
{

    /**
     * The fields are package-private, so classes in this package can read and assign them without
     * the accessors.
     */
    String heading;

    String subHeading;

    String productType;

    /**
     * It has a getter but no setter, so it is assigned only directly within the package or
     * reflectively.
     */
    String defualtTeunre;

    List<SubProduct> subProducts;

    /**
     * A Double here, while SubProduct's field of the same name is an Integer.
     */
    Double productmaxLimit;

    public String getDefualtTeunre() {
        return defualtTeunre;
    }

    public String getHeading() {
        return heading;
    }

    public String getProductType() {
        return productType;
    }

    public Double getProductmaxLimit() {
        return productmaxLimit;
    }

    public String getSubHeading() {
        return subHeading;
    }

    public List<SubProduct> getSubProducts() {
        return subProducts;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setProductmaxLimit(Double productmaxLimit) {
        this.productmaxLimit = productmaxLimit;
    }

    public void setSubHeading(String subHeading) {
        this.subHeading = subHeading;
    }

    public void setSubProducts(List<SubProduct> subProducts) {
        this.subProducts = subProducts;
    }

    /**
     * An option within the product. Its Parcel layout in writeToParcel and in the Parcel
     * constructor must stay in step, field by field.
     */
    public static class SubProduct implements Parcelable {

        /**
         * The boxed fields may be null, which is why the Parcel layout writes a presence byte
         * before each of them.
         */
        Integer productCategoryId;

        Integer productId;

        Integer productMinLimit;

        Integer productmaxLimit;

        /**
         * The primitive flags default to false and travel through the Parcel as single bytes.
         */
        boolean isProductActive;

        Integer tenure;

        Integer multiPlier;

        Float topUpAmount;

        String emiName;

        String footerMessage;

        String message;

        boolean nachSkip;

        /**
         * Reads fields in exactly the order writeToParcel writes them. A byte of 0 means the field
         * was null and nothing more follows for it; any other byte means the value comes next. For
         * example, a tenure of 12 arrives as byte 1 then int 12, and a null tenure arrives as byte
         * 0 alone. Reading out of order would shift every later value.
         */
        protected SubProduct(Parcel in) {
            if (in.readByte() == 0) {
                productmaxLimit = null;
            } else {
                productmaxLimit = in.readInt();
            }
            if (in.readByte() == 0) {
                productMinLimit = null;
            } else {
                productMinLimit = in.readInt();
            }
            if (in.readByte() == 0) {
                productId = null;
            } else {
                productId = in.readInt();
            }
            if (in.readByte() == 0) {
                tenure = null;
            } else {
                tenure = in.readInt();
            }
            if (in.readByte() == 0) {
                topUpAmount = null;
            } else {
                topUpAmount = in.readFloat();
            }
            // Strings carry no presence byte, because Parcel.readString returns null for a string
            // written as null.
            emiName = in.readString();
            if (in.readByte() == 0) {
                multiPlier = null;
            } else {
                multiPlier = in.readInt();
            }
            if (in.readByte() == 0) {
                productCategoryId = null;
            } else {
                productCategoryId = in.readInt();
            }
            // Any nonzero byte counts as true.
            isProductActive = in.readByte() != 0;
            nachSkip = in.readByte() != 0;
            footerMessage = in.readString();
            message = in.readString();
        }

        /**
         * Sets only tenure; every other field stays null or false. Since equality uses tenure
         * alone, such an instance matches any SubProduct with the same tenure: new SubProduct(6)
         * equals an option with tenure 6 and productId 42.
         */
        public SubProduct(Integer tenure) {
            this.tenure = tenure;
        }

        /**
         * Copies all twelve fields from sub. The values are immutable wrappers, strings and
         * booleans, so a later setter call on either object does not affect the other.
         */
        public SubProduct(SubProduct sub){
            this.productmaxLimit = sub.productmaxLimit;
            this.productMinLimit = sub.productMinLimit;
            this.productId = sub.productId;
            this.tenure = sub.tenure;
            this.topUpAmount = sub.topUpAmount;
            this.emiName = sub.emiName;
            this.multiPlier = sub.multiPlier;
            this.productCategoryId = sub.productCategoryId;
            this.isProductActive = sub.isProductActive;
            this.nachSkip = sub.nachSkip;
            this.footerMessage = sub.footerMessage;
            this.message = sub.message;
        }


        /**
         * Checks null, then type, then identity, then tenure. Two options with tenure 3 but
         * different productId, limits or messages are equal, so lists and sets treat them as the
         * same entry.
         */
        @Override
        public boolean equals(Object obj)
        {
            if (obj == null) {
                return false;
            }
            if (!(obj instanceof SubProduct)) {
                return false;
            }
            if (obj == this) {
                return true;
            }
            return ((SubProduct) obj).tenure.equals(tenure);
        }

        /**
         * Derived from tenure alone, matching equals.
         */
        @Override
        public int hashCode()
        {
            return tenure == null ? 0 : tenure.hashCode();
        }

        /**
         * Android rebuilds instances from a Parcel through CREATOR. createFromParcel delegates to
         * the Parcel constructor, and newArray allocates an array of nulls of the given size.
         */
        public static final Creator<SubProduct> CREATOR = new Creator<SubProduct>() {
            @Override
            public SubProduct createFromParcel(Parcel in) {
                return new SubProduct(in);
            }

            @Override
            public SubProduct[] newArray(int size) {
                return new SubProduct[size];
            }
        };

        /**
         * Returns 0, declaring that the parcel holds no special objects such as file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        public String getEmiName() {
            return emiName;
        }

        public String getFooterMessage() {
            return footerMessage;
        }

        public String getMessage() {
            return message;
        }

        public Integer getMultiPlier() {
            return multiPlier;
        }

        public Integer getProductCategoryId() {
            return productCategoryId;
        }

        public Integer getProductId() {
            return productId;
        }

        public Integer getProductMinLimit() {
            return productMinLimit;
        }

        public Integer getProductmaxLimit() {
            return productmaxLimit;
        }

        public Integer getTenure() {
            return tenure;
        }

        public Float getTopUpAmount() {
            return topUpAmount;
        }

        public boolean isNachSkip() {
            return nachSkip;
        }

        public boolean isProductActive() {
            return isProductActive;
        }

        public void setEmiName(String emiName) {
            this.emiName = emiName;
        }

        public void setFooterMessage(String footerMessage) {
            this.footerMessage = footerMessage;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setMultiPlier(Integer multiPlier) {
            this.multiPlier = multiPlier;
        }

        public void setNachSkip(boolean nachSkip) {
            this.nachSkip = nachSkip;
        }

        /**
         * Despite its name, this setter writes the isProductActive field.
         */
        public void setProductActive(boolean productActive) {
            isProductActive = productActive;
        }

        public void setProductCategoryId(Integer productCategoryId) {
            this.productCategoryId = productCategoryId;
        }

        public void setProductId(Integer productId) {
            this.productId = productId;
        }

        public void setProductMinLimit(Integer productMinLimit) {
            this.productMinLimit = productMinLimit;
        }

        public void setProductmaxLimit(Integer productmaxLimit) {
            this.productmaxLimit = productmaxLimit;
        }

        public void setTenure(Integer tenure) {
            this.tenure = tenure;
        }

        public void setTopUpAmount(Float topUpAmount) {
            this.topUpAmount = topUpAmount;
        }

        /**
         * Shows only productId, tenure, message and isProductActive; the limits, amounts and other
         * texts are left out.
         */
        @Override
        public String toString() {
            return "productId: "+productId
                    +", tenure: "+ tenure
                    +", message: "+ message
                    +", isProductActive: "+ isProductActive;
        }

        /**
         * Writes a presence byte before each boxed field (0 for null, otherwise 1 followed by the
         * value), writes strings directly, and writes booleans as 1 or 0. This order defines the
         * layout the Parcel constructor reads, so a new field must be added at the same position
         * in both.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (productmaxLimit == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(productmaxLimit);
            }
            if (productMinLimit == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(productMinLimit);
            }
            if (productId == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(productId);
            }
            if (tenure == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(tenure);
            }
            if (topUpAmount == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeFloat(topUpAmount);
            }
            // Written between topUpAmount and multiPlier, which is exactly where the reader
            // expects it.
            dest.writeString(emiName);
            if (multiPlier == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(multiPlier);
            }
            if (productCategoryId == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(productCategoryId);
            }
            dest.writeByte((byte) (isProductActive ? 1 : 0));
            dest.writeByte((byte) (nachSkip ? 1 : 0));
            dest.writeString(footerMessage);
            dest.writeString(message);
        }
    }
}
