/*
 * Finds every SPILoader implementation through ServiceLoader and calls load on each one in
 * discovery order.
 */
package com.galvivex.common.context;

import java.util.Iterator;

import java.util.ServiceLoader;

public class SPIManager {

    /**
     * a.按照SPI的原理，在classpath下的META-INF/services/目录里创建一个以服务接口命名的文件。<br>
     * b.接口的具体实现类在文件中逐行罗列出来。<br> c.通过ServiceLoader取得接口的具体实现类。
     */
    public void initSpi() {
        // 装载扩展
        Iterator<SPILoader> itor = ServiceLoader.load(SPILoader.class).iterator();

        while (itor.hasNext()) {
            SPILoader spiLoader = itor.next();
            // A load that throws ends the loop, so later loaders do not run.
            spiLoader.load();
        }
    }
}
