/*
 * Renders FreeMarker templates from the ftltemplates folder under the classes root, either into a
 * string or into a file. One shared instance is created lazily through a holder class, and init
 * configures it before instance hands it out. genContent and genFile both look up the template by
 * name in that configuration, merge it with the given map, and log any template or I/O error
 * before rethrowing it wrapped in a RuntimeException.
 */
package com.galvivex.common.template.freemarker;

import com.galvivex.common.utils.SystemUtil;

import freemarker.cache.MruCacheStorage;
import freemarker.template.Configuration;
import freemarker.template.DefaultObjectWrapper;
import freemarker.template.Template;
import freemarker.template.TemplateException;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * freemarker读取和生成方法封装.
 * 
 * 
 */
public class FreemarkerUtil {
    private static Logger log = LoggerFactory.getLogger(FreemarkerUtil.class);
    /**
     * Created with the no-argument constructor and set up only by init; every render reads
     * templates through it.
     */
    private Configuration configuration = new Configuration();

    private FreemarkerUtil() {
    }

    /**
     * The holder class is initialised on the first instance() call, and the JVM runs its static
     * block once, so init runs once even when first calls come in at the same time. If init
     * throws, class initialisation fails and later instance() calls fail as well.
     */
    private static class Inner {
        private static FreemarkerUtil freemarker = new FreemarkerUtil();

        static {
            freemarker.init();
        }
    }

    /**
     * 获取单例freemarker.
     */
    public static FreemarkerUtil instance() {
        return Inner.freemarker;
    }

    /**
     * 加载模板，并指定据默认加载目录.
     */
    public void init() {
        try {
            File templateDir = new File(SystemUtil.getClassesRootPath() + "/ftltemplates");
            // Throws IOException when the folder does not exist or is not a directory, which init
            // turns into a RuntimeException.
            configuration.setDirectoryForTemplateLoading(templateDir);
            configuration.setObjectWrapper(new DefaultObjectWrapper());
            configuration.setDefaultEncoding("UTF-8");
            // With both size limits at zero the cache keeps no templates, so each getTemplate call
            // loads the file again and edits take effect without a restart.
            configuration.setCacheStorage(new MruCacheStorage(0, 0));
            log.info("freemarker模版加载完成，模版路径:" + templateDir);
        } catch (IOException exp) {
            throw new RuntimeException(exp);
        }
    }

    /**
     * 读取freemarker模板，获取数据后生成内容.
     * 
     * @param template
     * @param param
     * @return 生成内容
     */
    public String genContent(String template, Map param) {
        try {
            Template ftlTemplate = configuration.getTemplate(template);
            StringWriter writer = new StringWriter();
            // The map's keys become the template's top-level variables, e.g. a key named title is
            // read in the template as ${title}.
            ftlTemplate.process(param, writer);
            writer.flush();
            String content = writer.getBuffer().toString();
            writer.close();
            return content;
        } catch (TemplateException e1) {
            log.error("按模板生成数据出错:" + e1.getMessage());
            throw new RuntimeException(e1);
        } catch (IOException e2) {
            log.error("按模板生成数据出现IO异常:" + e2.getMessage());
            throw new RuntimeException(e2);
        }
    }

    /**
     * 读取freemarker模板，获取数据后生成文件.
     * 
     * @param template
     *            模板
     * @param param
     *            数据
     * @param file
     *            生成路径
     */
    public String genFile(String template, Map param, String file) { // 生成文件或xml
        try {
            Template ftlTemplate = configuration.getTemplate(template);
            // If process throws, the writer is still closed, but the file may be left partial.
            Writer writer = new FileWriter(file);
            try {
                ftlTemplate.process(param, writer);
                writer.flush();
            } finally {
                writer.close();
            }
            // Returns the same path string it was given.
            return file;
        } catch (TemplateException e1) {
            log.error("按模板生成数据出错!", e1);
            throw new RuntimeException(e1);
        } catch (IOException e2) {
            log.error("按模板生成数据出现IO异常!", e2);
            throw new RuntimeException(e2);
        }
    }

    /**
     * Renders subscribe.ftl with a single parameter and prints the result.
     */
    public static void main(String[] args) {
        FreemarkerUtil freemarker = FreemarkerUtil.instance();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("to_userbind_url", "http://www.baidu.com");
        System.out.println(freemarker.genContent("subscribe.ftl", params));
    }
}
