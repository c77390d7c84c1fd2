// Stand-in for the U8 framework's settings holder, filled from the app's developer_config.properties.
package com.u8.sdk;

import java.util.Properties;

public class SDKParams {

    private final Properties props;

    public SDKParams(Properties props) {
        this.props = props;
    }

    public String getString(String key) {
        return props.getProperty(key);
    }
}
