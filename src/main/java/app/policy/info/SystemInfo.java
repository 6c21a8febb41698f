/*
 * Deprecated value object for three ints and three strings, made through its nested builder.
 * Setters stage the values, and build passes the builder to the constructor, which copies each one
 * through the builder's private getters. Both classes extend InfoBase, so either offers toJson.
 */
package app.policy.info;

@Deprecated
public class SystemInfo extends InfoBase
{
    public int level;
    public String name;
    public int count;
    public String value;
    public int flags;
    public String note;

    
    /**
     * Unset builder ints arrive as -1 and unset strings as null. For example, new
     * SystemInfoBuilder().setName("x").build() yields name x, level, count and flags of -1, and
     * value and note of null.
     */
    public SystemInfo(SystemInfoBuilder builder)
    {
        this.level = builder.getLevel();
        this.name = builder.getName();
        this.count = builder.getCount();
        this.value = builder.getValue();
        this.flags = builder.getFlags();
        this.note = builder.getNote();
    }


    public int getLevel()
    {
        return level;
    }

    public String getName()
    {
        return name;
    }

    public int getFlags()
    {
        return flags;
    }

    public String getNote()
    {
        return note;
    }

    public int getCount()
    {
        return count;
    }

    public String getValue()
    {
        return value;
    }


    // Builder class
    public static class SystemInfoBuilder extends InfoBase
    {
        public String name;
        public String value;
        public String note;
        /**
         * Because these start at -1 rather than 0, an unset int differs from an explicit
         * setLevel(0) in the built object.
         */
        public int level = -1;
        public int count = -1;
        public int flags = -1;

        public SystemInfoBuilder()
        {
        }

        /**
         * Private, yet callable from SystemInfo's constructor because the builder is nested in it.
         */
        private int getLevel()
        {
            return level;
        }
        private String getName()
        {
            return name;
        }
        private int getFlags()
        {
            return flags;
        }
        private String getNote()
        {
            return note;
        }
        private int getCount()
        {
            return count;
        }
        private String getValue()
        {
            return value;
        }
        
        public SystemInfoBuilder setLevel(int level)
        {
            this.level = level;
            return this;
        }

        public SystemInfoBuilder setFlags(int flags)
        {
            this.flags = flags;
            return this;
        }

        public SystemInfoBuilder setCount(int count)
        {
            this.count = count;
            return this;
        }

        public SystemInfoBuilder setName(String name)
        {
            this.name = name;
            return this;
        }

        public SystemInfoBuilder setNote(String note)
        {
            this.note = note;
            return this;
        }

        public SystemInfoBuilder setValue(String value)
        {
            this.value = value;
            return this;
        }

        /**
         * Each call copies the current values into a new SystemInfo, so the builder can be changed
         * and reused without touching objects already built.
         */
        public SystemInfo build()
        {
            return new SystemInfo(this);
        }
    }
}
