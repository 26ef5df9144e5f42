// Stand-in for Firebase Crashlytics' CrashlyticsReportWithSessionId: reportId = the session id.
package crash

class ReportData(@JvmField val reportId: String)
