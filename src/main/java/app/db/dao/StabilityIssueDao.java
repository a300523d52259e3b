/*
 * Stability issue DAO contract: the generic EntityDao operations plus a one-shot read of every
 * stored issue.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.StabilityIssue;

import java.util.List;

public interface StabilityIssueDao extends EntityDao<StabilityIssue> {
    Object getAllIssues(kotlin.coroutines.Continuation<? super List<StabilityIssue>> continuation);
}
