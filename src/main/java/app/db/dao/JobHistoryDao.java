/*
 * Declares the job history queries for one driver over a from/to range. They are a page lookup
 * filtered by JobStatus, a count, and a suspending page load with a limit and offset that resumes
 * with an Integer.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.JobHistoryListItem;
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus;


import java.util.UUID;

public interface JobHistoryDao extends BaseDao<JobHistoryListItem> {
    JobHistoryCursorMapper2 findJobHistoryPage(UUID driverId, JobStatus status, long from, long to);

    Object loadJobHistoryPage(UUID driverId, long from, long to, int limit, int offset, kotlin.coroutines.Continuation<? super Integer> cb);

    JobHistoryCursorMapper findJobHistoryCount(UUID driverId, long from, long to);
}
