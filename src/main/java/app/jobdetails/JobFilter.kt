package app.jobdetails

/**
 * What a list of scheduled jobs is narrowed to, such as the hours ahead it covers.
 */
interface JobFilter
