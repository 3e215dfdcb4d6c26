/*
 * Checks OnionContext's bean registry: registBean keeps an existing entry, registBeans overwrites
 * it, removeBean deletes it, and unknown names read as null.
 */
package com.galvivex.common.context;

import static org.junit.Assert.*;

import java.util.Collections;

import org.junit.Test;

public class OnionContextTest {

    @Test
    public void registBeanKeepsFirstRegistBeansOverwritesRemoveBeanRemoves() {
        OnionContext.registBean("bean", "first");
        // Ignored, because the name is already registered.
        OnionContext.registBean("bean", "second");
        assertEquals("first", OnionContext.getBean("bean"));
        OnionContext.registBeans(Collections.<String, Object>singletonMap("bean", "third"));
        assertEquals("third", OnionContext.getBean("bean"));
        OnionContext.removeBean("bean");
        assertNull(OnionContext.getBean("bean"));
        assertNull(OnionContext.getBean("absent"));
    }
}
