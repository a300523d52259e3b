package app.db.dao;

import app.paging.DriverNewsStoreLambda;
import app.repository.ReadNewsContinuation;

import com.telsaria.taxi.mobile.driver.db.data.DriverNews;

import java.util.UUID;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * deleteAll has the Kotlin suspend shape: it takes a Continuation and returns Object.
 */
public interface DriverNewsDao extends EntityDao<DriverNews> {
    Object findAll(UUID id, ReadNewsContinuation continuation);

    Object deleteAll(Continuation<? super Unit> continuation);

    DriverNewsCursorMapper findById(long id);

    Flow<DriverNews> observeAll();

    Object updateById(long id, DriverNewsStoreLambda continuation);
}
