/*
 * Works out which process of the app the current code is running in, using package-manager data
 * and the list of running processes. isInServiceProcess finds the service's declared process and
 * the application's main process. It returns false if the service has no process name or shares
 * the main process. Otherwise it finds the current pid among the running processes and compares
 * process names. isMainProcess matches the current pid against the package name, and treats a null
 * context or a null process list as the main process.
 */
package com.cydador.bdd.android.util

import android.app.ActivityManager
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Process
import org.slf4j.LoggerFactory

object ProcessUtils {

    private val logger by lazy { LoggerFactory.getLogger(ProcessUtils::class.java) }

    fun isInServiceProcess(context: Context, serviceClass: Class<out Service>): Boolean {
        val pm = context.packageManager
        val packageInfo: PackageInfo
        try {
            // Any exception here makes the check return false instead of propagating.
            packageInfo = pm.getPackageInfo(context.packageName, PackageManager.GET_SERVICES)
        } catch (e: Exception) {
            logger.debug("Could not get package info for ${context.packageName}", e)
            return false
        }

        val mainProcess = packageInfo.applicationInfo.processName

        val component = ComponentName(context, serviceClass)
        val serviceInfo: ServiceInfo
        try {
            // GET_DISABLED_COMPONENTS lets a disabled service still resolve to its declared
            // process.
            serviceInfo = pm.getServiceInfo(component, PackageManager.GET_DISABLED_COMPONENTS)
        } catch (ignored: PackageManager.NameNotFoundException) {
            return false
        }

        if (serviceInfo.processName == null) {
            logger.debug("Did not expect service {} to have a null process name", serviceClass)
            return false
        }

        // A service in the main process makes this false, so true only ever means a separate
        // service process.
        if (serviceInfo.processName == mainProcess) {
            logger.debug("Did not expect service $serviceClass to run in main process $mainProcess")
            return false
        }

        val myPid = Process.myPid()

        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        var myProcess: ActivityManager.RunningAppProcessInfo? = null
        val runningProcesses: List<ActivityManager.RunningAppProcessInfo>?
        try {
            // This may be null, which is handled by the null check below and ends with false.
            runningProcesses = manager.runningAppProcesses
        } catch (e: SecurityException) {
            logger.debug("Could not get running app processes %d", e)
            return false
        }

        if (runningProcesses != null) {
            for (process in runningProcesses) {
                if (process.pid == myPid) {
                    myProcess = process
                    break
                }
            }
        }

        if (myProcess == null) {
            logger.debug("Could not find running process for $myPid")
            return false
        }

        logger.debug("Current process name: ${myProcess.processName}, service process name: ${serviceInfo.processName}")

        // For example, a service declared with process ":remote" in package "pkg" has the process
        // name "pkg:remote", and this is true only when the current process has that name.
        return myProcess.processName == serviceInfo.processName
    }

    fun isMainProcess(context: Context?): Boolean {
        if (context == null) return true
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val pid = Process.myPid()
        val processInfos = am.runningAppProcesses ?: return true

        for (info in processInfos) {
            val processName = info.processName
            logger.debug("MyPid: $pid, runningProcessPid: ${info.pid}, MyPackageName: ${context.packageName}, runningProcessPackageName: $processName")
            // Entries without a process name are skipped
            if (!processName.isNullOrBlank() && pid == info.pid && processName == context.packageName) {
                return true
            }
        }
        return false
    }
}
