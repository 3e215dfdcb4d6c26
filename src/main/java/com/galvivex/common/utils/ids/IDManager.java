/*
 * Registers ID builders found by Java's ServiceLoader under each builder's getKey value, and
 * generates IDs by key. The lazily created singleton fills the registry once, on the first call to
 * instance or genId.
 */
package com.galvivex.common.utils.ids;

import com.galvivex.common.utils.StringUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ServiceLoader;

/**
 * SPI机制加载IDBuilder 配置文件， 在classpath下建META-INF/services/com.galvivex.common.utils.ids.IDBuilder文件 配置实现IDBuilder的类
 * 
 */
public class IDManager {

    private static Logger log = LoggerFactory.getLogger(IDManager.class);
    private Map<String, IDBuilder> IDBuilders = new HashMap<String, IDBuilder>();

    private IDManager() {
    }

    /**
     * Holder class: JVM class initialization runs the constructor and init once, thread-safely, on
     * first access.
     */
    private static class Inner {
        private final static IDManager instance = new IDManager();
        static {
            instance.init();
        }
    }

    /**
     * 初始化加载所有IDBuilder配置类
     */
    public void init() {
        Iterator<IDBuilder> itor = ServiceLoader.load(IDBuilder.class).iterator();
        if (itor == null) return;
        while (itor.hasNext()) {
            IDBuilder builder = itor.next();
            if (StringUtil.isBlank(builder.getKey())) {
                log.warn(new StringBuilder("ID生成器加载失败,Key为空:").append(builder.getClass()).toString());
            } else {
                // A later builder with a duplicate key replaces the earlier one.
                IDBuilders.put(builder.getKey(), builder);
            }
        }
    }

    /**
     * 实例
     * 
     * @return
     */
    public static IDManager instance() {
        return Inner.instance;
    }

    public static String genId(String idBuilder) {
        // An unregistered key gives a null lookup, so this throws NullPointerException.
        return instance().IDBuilders.get(idBuilder).genId();
    }
}
