package app.jobdetails

import com.telsaria.taxi.mobile.driver.db.data.ScheduledJob

/** Opens a scheduled job's details (ScheduledJobsListFragment::openDetailsFragment). */
typealias OpenDetailsRef = (ScheduledJob) -> Unit

/** The second details callback of a scheduled job row. */
typealias OpenDetailsAltRef = (ScheduledJob) -> Unit

/** Runs a scheduled job's side action: prebook or cancel (ScheduledJobsListFragment::doAction). */
typealias JobActionHandler = (ScheduledJob) -> Unit
