package app.jobdetails2

/** The job sheet's date line: the job's date, or ASAP (with the time when the booking asks). */
class AsapLabel(val text: String)
