/*
 * Generic data-access contract for entity type T: fetch by serializable id, list all, save, and
 * delete by entity or by id.
 */
package com.galvivex.common.support.dao;

import java.io.Serializable;
import java.util.List;

/**
 * 数据接口定义.
 *
 * @param <T>
 *            实体类型
 * 
 */
public interface Dao<T> {

    T get(final Serializable id);

    List<T> findList();

    void save(final T entity);

    void delete(final T entity);

    void deleteById(final Serializable id);

}
