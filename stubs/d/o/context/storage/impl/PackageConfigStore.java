// Stands in for AGConnect core's AGConnectServicesConfigImpl, which no served library holds: the JSON config that ConfigStore.getInstance creates per package.
package d.o.context.storage.impl;

import android.content.Context;

import d.o.context.storage.ConfigStore;
import d.o.context.storage.StreamSource;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class PackageConfigStore extends ConfigStore {
    private StreamSource source;
    private JSONObject config;

    public PackageConfigStore(Context context) {
        this.source = new StreamSource(context) {
            @Override
            public InputStream get(Context context) {
                try {
                    return context.getAssets().open("agconnect-services.json");
                } catch (IOException e) {
                    return null;
                }
            }
        };
    }

    @Override
    public boolean getBoolean(String key, boolean def) {
        return Boolean.parseBoolean(getString(key, String.valueOf(def)));
    }

    @Override
    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    @Override
    public int getInt(String key, int def) {
        try {
            return Integer.parseInt(getString(key, String.valueOf(def)));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    @Override
    public int getInt(String key) {
        return getInt(key, 0);
    }

    @Override
    public String getString(String key, String def) {
        // keys are paths into the JSON, e.g. "client/app_id"
        Object node = read();
        for (String part : key.split("/")) {
            if (part.isEmpty()) {
                continue;
            }
            if (!(node instanceof JSONObject)) {
                return def;
            }
            node = ((JSONObject) node).opt(part);
        }
        return node == null || node instanceof JSONObject ? def : String.valueOf(node);
    }

    @Override
    public String getString(String key) {
        return getString(key, null);
    }

    @Override
    public synchronized void load(InputStream stream) {
        config = null;
        source = null;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = stream.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            config = new JSONObject(out.toString("UTF-8"));
        } catch (Exception e) {
            config = new JSONObject();
        } finally {
            IoUtils.closeQuietly(stream);
        }
    }

    @Override
    public synchronized void setSource(StreamSource source) {
        this.source = source;
        this.config = null;
    }

    private synchronized JSONObject read() {
        if (config == null) {
            InputStream stream = source == null ? null : source.getStream();
            if (stream == null) {
                config = new JSONObject();
            } else {
                StreamSource opened = source;
                load(stream);
                opened.close();
            }
        }
        return config;
    }
}
