/*
 * Deprecated value object for four device strings, made through its nested builder. Chained
 * setters stage the values, and build passes the builder to the constructor, which copies each
 * field. Both classes extend InfoBase, so either can be turned into JSON.
 */
package app.policy.info;

@Deprecated
public class ExtraInfo extends InfoBase
{
    public String brand;
    public String model;
    public String imei;
    public String serial;
    

    /**
     * Reads the builder's private getters, which this enclosing class may call because the builder
     * is nested; any field never set stays null.
     */
    public ExtraInfo(ExtraInfoBuilder builder)
    {
        this.brand = builder.getBrand();
        this.model = builder.getModel();
        this.imei = builder.getImei();
        this.serial = builder.getSerial();
    }
    



    public String getModel()
    {
        return model;
    }

    public String getSerial()
    {
        return serial;
    }

    public String getImei()
    {
        return imei;
    }

    public String getBrand()
    {
        return brand;
    }

    // Builder class
    public static class ExtraInfoBuilder extends InfoBase
    {
        /**
         * Staging fields. Each setter returns this so calls chain, e.g. new
         * ExtraInfoBuilder().setBrand(b).setModel(m).build().
         */
        public String brand;
        public String model;
        public String imei;
        public String serial;

        public ExtraInfoBuilder()
        {
        }
        
        private String getModel()
        {
            return model;
        }
        private String getSerial()
        {
            return serial;
        }

        private String getImei()
        {
            return imei;
        }
        private String getBrand()
        {
            return brand;
        }

        public ExtraInfoBuilder setBrand(String brand)
        {
            this.brand = brand;
            return this;
        }

        public ExtraInfoBuilder setModel(String model)
        {
            this.model = model;
            return this;
        }

        public ExtraInfoBuilder setSerial(String serial)
        {
            this.serial = serial;
            return this;
        }

        public ExtraInfoBuilder setImei(String imei)
        {
            this.imei = imei;
            return this;
        }
        
        /**
         * Each call makes a new ExtraInfo from the current values, so later setter calls leave
         * objects already built unchanged.
         */
        public ExtraInfo build()
        {
            return new ExtraInfo(this);
        }
    }

}
