/*
 * Fills the shared coin format table, CoinFormatLibrary.coinFormatMap, in up to three stages, with
 * built-in formats as a fallback. One call to initialize starts a coroutine that first installs
 * whatever loadCoinFormats returns, running it on the I/O dispatcher. It then asks the remote
 * repository for a list, turns the list into a map keyed by coin code, installs that map and
 * writes it back through the local repository. If any step throws, the same coroutine installs the
 * built-in table that buildCodeMap produces. Each stage replaces the whole map reference rather
 * than merging into it, so a reader sees one stage's map at a time.
 */
package io.zalsarix.feature.format.impl.domain

import android.content.Context
import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider
import io.zalsarix.feature.format.api.*
import io.zalsarix.feature.format.impl.data.LocalCoinFormatRepository
import io.zalsarix.feature.format.impl.data.RemoteCoinFormatRepository
import io.zalsarix.lib.entity.models.parcelable.CoinFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Holds the coroutine scope, the dispatcher provider and both repositories as public constructor
 * properties, and exposes one entry point, initialize. The class keeps no state of its own beyond
 * defaultFormats, which is a Kotlin Lazy: buildCodeMap runs once, on the first read of
 * defaultFormats.value, and the same map is returned on every later read. Its result goes only
 * into the global CoinFormatLibrary. Each call to initialize launches a new coroutine in the
 * supplied scope. Nothing here keeps or cancels earlier launches, so two calls run independently
 * and each writes coinFormatMap in its own order.
 */
class CoinFormatInteractor(
    val scope: CoroutineScope,
    val dispatchersProvider: DispatchersProvider,
    val localRepository: LocalCoinFormatRepository,
    val remoteRepository: RemoteCoinFormatRepository,

    )  {

    // Встроенные форматы на случай ошибки инициализации
    val defaultFormats: Lazy<Map<String, CoinFormat>> = lazy { buildCodeMap() }

    /**
     * Заполняет CoinFormatLibrary: сначала из локального кеша, затем из удалённого репозитория
     */
    fun initialize(context: Context) {

        // The Job returned by launch is discarded, so initialize returns at once and callers
        // cannot await or cancel this run through it. Only the scope's owner controls its
        // lifetime. The coroutine body runs on mainDispatcher, and every assignment to
        // coinFormatMap below happens there. withContext is the only place where work is moved to
        // another dispatcher. The remote load and the cache save are called directly in this
        // context, so any thread switch for them has to happen inside those repository methods.
        scope.launch(dispatchersProvider.mainDispatcher) {

            // One try block wraps all four stages. The first exception skips every later stage and
            // jumps to the fallback. Because Exception is caught, a CancellationException thrown
            // at a suspension point while the scope is cancelled is also caught here. In that case
            // the fallback assignment still runs before the coroutine ends.
            try {

                // -----------------------------------------------------
                // 1. Сначала пытаемся подняться мгновенно из local STORE
                // -----------------------------------------------------
                val localCache = withContext(dispatchersProvider.ioScheduler) {
                    // The interactor itself is passed in, so loadCoinFormats can reach its public
                    // members: the repositories, the dispatcher provider and defaultFormats. The
                    // call runs under ioScheduler. withContext suspends the launched coroutine
                    // until the call finishes, then resumes on mainDispatcher with the returned
                    // map. If the call throws, the exception comes back out of withContext into
                    // the try block. Nothing is assigned at the next step, and the catch installs
                    // the defaults instead.
                    loadCoinFormats(this@CoinFormatInteractor, context)
                }

                // This is the first write of the run. Readers of coinFormatMap get this map as
                // soon as it is assigned, before the remote request starts. It stays in place if
                // the remote list comes back empty, and it is replaced if the remote stage
                // succeeds or any later step throws.
                CoinFormatLibrary.coinFormatMap = localCache

                // Every log call in this method uses the same "sys_coin_format" tag, so the whole
                // run can be followed by filtering on it. Timber.tag sets the tag only for the
                // very next logging call. That is why each message repeats the tag() call instead
                // of setting it once.
                Timber.tag("sys_coin_format")
                    .d("CoinFormatLibrary сформирован из локальных данных")

                // -----------------------------------------------------
                // 2. Пытаемся обновить данные с удалённого репозитория
                // -----------------------------------------------------
                val newCoinFormatList = remoteRepository.loadCurrencyFormatList(0, 0L)

                // return@launch ends only this coroutine; initialize itself has already returned.
                // On an empty remote list, the map installed from loadCoinFormats stays in
                // coinFormatMap. The save step and the remaining log lines are skipped, so the
                // stored cache is left as it was. An empty list therefore never replaces usable
                // data with an empty map.
                if (newCoinFormatList.isEmpty()) return@launch

                // associateBy keeps the elements in list order and uses each element's code as the
                // key. If two elements share a code, the later one overwrites the earlier. For
                // example, the list [A(code "X"), B(code "Y"), C(code "X")] becomes {"X" to C, "Y"
                // to B}, a map of two entries from three elements. The resulting map has as many
                // entries as there are distinct codes, which can be fewer than the list size.
                val map = newCoinFormatList
                    .associateBy { it.code }

                // -----------------------------------------------------
                // 3. Обновляем CoinFormatLibrary в памяти
                // -----------------------------------------------------
                CoinFormatLibrary.coinFormatMap = map

                // The message is written only after the remote map has replaced the one from the
                // local stage, so it marks the point from which readers see remote data. Saving
                // runs after this. A reader can therefore see the remote map before the cache
                // holds it, and the map stays visible even if saving then fails, until the catch
                // replaces it.
                Timber.tag("sys_coin_format")
                    .d("CoinFormatLibrary сформирован из удаленных данных")

                // -----------------------------------------------------
                // 4. Сохраняем в локальный кеш (только если удалённый)
                // -----------------------------------------------------
                localRepository.saveCoinFormatCache(context, map)

                // This line is reached only after saveCoinFormatCache returns without throwing.
                // The map passed to the save is the same reference now held by
                // CoinFormatLibrary.coinFormatMap. Whether it is copied depends on the repository.
                // The success log therefore follows both the memory update and the write call.
                Timber.tag("sys_coin_format").d(
                    "Кеш для CoinFormatLibrary успешно записан"
                )
            }
            catch (e: Exception) {

                // The throwable is passed to Timber as the first argument, so its stack trace is
                // logged with the message at debug level. The assignment that follows replaces
                // whatever coinFormatMap currently holds, whichever stage failed. For example, if
                // the remote map has already been installed and saveCoinFormatCache then throws,
                // the remote map is overwritten by the built-in formats. Reading
                // defaultFormats.value here triggers buildCodeMap on the first fallback only.
                // Later fallbacks reuse the same cached map.
                Timber.tag("sys_coin_format")
                    .d(e, "Не удалось инициализировать CoinFormatLibrary")

                // fallback
                CoinFormatLibrary.coinFormatMap = defaultFormats.value
            }
        }
    }

    /**
     * buildCodeMap sits in the companion object, so it can be called without an instance. Each
     * direct call builds a new map; the instance-level defaultFormats caches one of them. mapOf
     * receives 550 pairs, localCoinFormat1 through localCoinFormat550, each keyed by its own code.
     * These values come through the io.zalsarix.feature.format.api wildcard import. mapOf keeps
     * insertion order, and a later pair with the same code replaces the earlier value. So the map
     * holds one entry per distinct code, which can be fewer than 550. To add a built-in format,
     * add another code-to-value pair to this list.
     */
    companion object{

        // Встроенный набор форматов, ключ — код монеты
        fun buildCodeMap(): Map<String, CoinFormat> = mapOf(
            localCoinFormat1.code to localCoinFormat1, localCoinFormat2.code to localCoinFormat2, localCoinFormat3.code to localCoinFormat3, localCoinFormat4.code to localCoinFormat4, localCoinFormat5.code to localCoinFormat5,
            localCoinFormat6.code to localCoinFormat6, localCoinFormat7.code to localCoinFormat7, localCoinFormat8.code to localCoinFormat8, localCoinFormat9.code to localCoinFormat9, localCoinFormat10.code to localCoinFormat10,
            localCoinFormat11.code to localCoinFormat11, localCoinFormat12.code to localCoinFormat12, localCoinFormat13.code to localCoinFormat13, localCoinFormat14.code to localCoinFormat14, localCoinFormat15.code to localCoinFormat15,
            localCoinFormat16.code to localCoinFormat16, localCoinFormat17.code to localCoinFormat17, localCoinFormat18.code to localCoinFormat18, localCoinFormat19.code to localCoinFormat19, localCoinFormat20.code to localCoinFormat20,
            localCoinFormat21.code to localCoinFormat21, localCoinFormat22.code to localCoinFormat22, localCoinFormat23.code to localCoinFormat23, localCoinFormat24.code to localCoinFormat24, localCoinFormat25.code to localCoinFormat25,
            localCoinFormat26.code to localCoinFormat26,

            localCoinFormat27.code to localCoinFormat27, localCoinFormat28.code to localCoinFormat28, localCoinFormat29.code to localCoinFormat29, localCoinFormat30.code to localCoinFormat30, localCoinFormat31.code to localCoinFormat31,
            localCoinFormat32.code to localCoinFormat32, localCoinFormat33.code to localCoinFormat33, localCoinFormat34.code to localCoinFormat34, localCoinFormat35.code to localCoinFormat35, localCoinFormat36.code to localCoinFormat36,
            localCoinFormat37.code to localCoinFormat37, localCoinFormat38.code to localCoinFormat38, localCoinFormat39.code to localCoinFormat39, localCoinFormat40.code to localCoinFormat40, localCoinFormat41.code to localCoinFormat41,
            localCoinFormat42.code to localCoinFormat42, localCoinFormat43.code to localCoinFormat43, localCoinFormat44.code to localCoinFormat44, localCoinFormat45.code to localCoinFormat45, localCoinFormat46.code to localCoinFormat46,
            localCoinFormat47.code to localCoinFormat47, localCoinFormat48.code to localCoinFormat48, localCoinFormat49.code to localCoinFormat49, localCoinFormat50.code to localCoinFormat50, localCoinFormat51.code to localCoinFormat51,
            localCoinFormat52.code to localCoinFormat52,

            localCoinFormat53.code to localCoinFormat53, localCoinFormat54.code to localCoinFormat54, localCoinFormat55.code to localCoinFormat55, localCoinFormat56.code to localCoinFormat56, localCoinFormat57.code to localCoinFormat57,
            localCoinFormat58.code to localCoinFormat58, localCoinFormat59.code to localCoinFormat59, localCoinFormat60.code to localCoinFormat60, localCoinFormat61.code to localCoinFormat61, localCoinFormat62.code to localCoinFormat62,
            localCoinFormat63.code to localCoinFormat63, localCoinFormat64.code to localCoinFormat64, localCoinFormat65.code to localCoinFormat65, localCoinFormat66.code to localCoinFormat66, localCoinFormat67.code to localCoinFormat67,
            localCoinFormat68.code to localCoinFormat68, localCoinFormat69.code to localCoinFormat69, localCoinFormat70.code to localCoinFormat70, localCoinFormat71.code to localCoinFormat71, localCoinFormat72.code to localCoinFormat72,
            localCoinFormat73.code to localCoinFormat73, localCoinFormat74.code to localCoinFormat74, localCoinFormat75.code to localCoinFormat75, localCoinFormat76.code to localCoinFormat76, localCoinFormat77.code to localCoinFormat77,
            localCoinFormat78.code to localCoinFormat78,

            localCoinFormat79.code to localCoinFormat79, localCoinFormat80.code to localCoinFormat80, localCoinFormat81.code to localCoinFormat81, localCoinFormat82.code to localCoinFormat82, localCoinFormat83.code to localCoinFormat83,
            localCoinFormat84.code to localCoinFormat84, localCoinFormat85.code to localCoinFormat85, localCoinFormat86.code to localCoinFormat86, localCoinFormat87.code to localCoinFormat87, localCoinFormat88.code to localCoinFormat88,
            localCoinFormat89.code to localCoinFormat89, localCoinFormat90.code to localCoinFormat90, localCoinFormat91.code to localCoinFormat91, localCoinFormat92.code to localCoinFormat92, localCoinFormat93.code to localCoinFormat93,
            localCoinFormat94.code to localCoinFormat94, localCoinFormat95.code to localCoinFormat95, localCoinFormat96.code to localCoinFormat96, localCoinFormat97.code to localCoinFormat97, localCoinFormat98.code to localCoinFormat98,
            localCoinFormat99.code to localCoinFormat99, localCoinFormat100.code to localCoinFormat100, localCoinFormat101.code to localCoinFormat101, localCoinFormat102.code to localCoinFormat102, localCoinFormat103.code to localCoinFormat103,
            localCoinFormat104.code to localCoinFormat104,

            localCoinFormat105.code to localCoinFormat105, localCoinFormat106.code to localCoinFormat106, localCoinFormat107.code to localCoinFormat107, localCoinFormat108.code to localCoinFormat108, localCoinFormat109.code to localCoinFormat109,
            localCoinFormat110.code to localCoinFormat110, localCoinFormat111.code to localCoinFormat111, localCoinFormat112.code to localCoinFormat112, localCoinFormat113.code to localCoinFormat113, localCoinFormat114.code to localCoinFormat114,
            localCoinFormat115.code to localCoinFormat115, localCoinFormat116.code to localCoinFormat116, localCoinFormat117.code to localCoinFormat117, localCoinFormat118.code to localCoinFormat118, localCoinFormat119.code to localCoinFormat119,
            localCoinFormat120.code to localCoinFormat120, localCoinFormat121.code to localCoinFormat121, localCoinFormat122.code to localCoinFormat122, localCoinFormat123.code to localCoinFormat123, localCoinFormat124.code to localCoinFormat124,
            localCoinFormat125.code to localCoinFormat125, localCoinFormat126.code to localCoinFormat126, localCoinFormat127.code to localCoinFormat127, localCoinFormat128.code to localCoinFormat128, localCoinFormat129.code to localCoinFormat129,
            localCoinFormat130.code to localCoinFormat130,

            localCoinFormat131.code to localCoinFormat131, localCoinFormat132.code to localCoinFormat132, localCoinFormat133.code to localCoinFormat133, localCoinFormat134.code to localCoinFormat134, localCoinFormat135.code to localCoinFormat135,
            localCoinFormat136.code to localCoinFormat136, localCoinFormat137.code to localCoinFormat137, localCoinFormat138.code to localCoinFormat138, localCoinFormat139.code to localCoinFormat139, localCoinFormat140.code to localCoinFormat140,
            localCoinFormat141.code to localCoinFormat141, localCoinFormat142.code to localCoinFormat142, localCoinFormat143.code to localCoinFormat143, localCoinFormat144.code to localCoinFormat144, localCoinFormat145.code to localCoinFormat145,
            localCoinFormat146.code to localCoinFormat146, localCoinFormat147.code to localCoinFormat147, localCoinFormat148.code to localCoinFormat148, localCoinFormat149.code to localCoinFormat149, localCoinFormat150.code to localCoinFormat150,
            localCoinFormat151.code to localCoinFormat151, localCoinFormat152.code to localCoinFormat152, localCoinFormat153.code to localCoinFormat153, localCoinFormat154.code to localCoinFormat154, localCoinFormat155.code to localCoinFormat155,
            localCoinFormat156.code to localCoinFormat156,

            localCoinFormat157.code to localCoinFormat157, localCoinFormat158.code to localCoinFormat158, localCoinFormat159.code to localCoinFormat159, localCoinFormat160.code to localCoinFormat160, localCoinFormat161.code to localCoinFormat161,
            localCoinFormat162.code to localCoinFormat162, localCoinFormat163.code to localCoinFormat163, localCoinFormat164.code to localCoinFormat164, localCoinFormat165.code to localCoinFormat165, localCoinFormat166.code to localCoinFormat166,
            localCoinFormat167.code to localCoinFormat167, localCoinFormat168.code to localCoinFormat168, localCoinFormat169.code to localCoinFormat169, localCoinFormat170.code to localCoinFormat170, localCoinFormat171.code to localCoinFormat171,
            localCoinFormat172.code to localCoinFormat172, localCoinFormat173.code to localCoinFormat173, localCoinFormat174.code to localCoinFormat174, localCoinFormat175.code to localCoinFormat175, localCoinFormat176.code to localCoinFormat176,
            localCoinFormat177.code to localCoinFormat177, localCoinFormat178.code to localCoinFormat178, localCoinFormat179.code to localCoinFormat179, localCoinFormat180.code to localCoinFormat180, localCoinFormat181.code to localCoinFormat181,
            localCoinFormat182.code to localCoinFormat182,

            localCoinFormat183.code to localCoinFormat183, localCoinFormat184.code to localCoinFormat184, localCoinFormat185.code to localCoinFormat185, localCoinFormat186.code to localCoinFormat186, localCoinFormat187.code to localCoinFormat187,
            localCoinFormat188.code to localCoinFormat188, localCoinFormat189.code to localCoinFormat189, localCoinFormat190.code to localCoinFormat190, localCoinFormat191.code to localCoinFormat191, localCoinFormat192.code to localCoinFormat192,
            localCoinFormat193.code to localCoinFormat193, localCoinFormat194.code to localCoinFormat194, localCoinFormat195.code to localCoinFormat195, localCoinFormat196.code to localCoinFormat196, localCoinFormat197.code to localCoinFormat197,
            localCoinFormat198.code to localCoinFormat198, localCoinFormat199.code to localCoinFormat199, localCoinFormat200.code to localCoinFormat200, localCoinFormat201.code to localCoinFormat201, localCoinFormat202.code to localCoinFormat202,
            localCoinFormat203.code to localCoinFormat203, localCoinFormat204.code to localCoinFormat204, localCoinFormat205.code to localCoinFormat205, localCoinFormat206.code to localCoinFormat206, localCoinFormat207.code to localCoinFormat207,
            localCoinFormat208.code to localCoinFormat208,

            localCoinFormat209.code to localCoinFormat209, localCoinFormat210.code to localCoinFormat210, localCoinFormat211.code to localCoinFormat211, localCoinFormat212.code to localCoinFormat212, localCoinFormat213.code to localCoinFormat213,
            localCoinFormat214.code to localCoinFormat214, localCoinFormat215.code to localCoinFormat215, localCoinFormat216.code to localCoinFormat216, localCoinFormat217.code to localCoinFormat217, localCoinFormat218.code to localCoinFormat218,
            localCoinFormat219.code to localCoinFormat219, localCoinFormat220.code to localCoinFormat220, localCoinFormat221.code to localCoinFormat221, localCoinFormat222.code to localCoinFormat222, localCoinFormat223.code to localCoinFormat223,
            localCoinFormat224.code to localCoinFormat224, localCoinFormat225.code to localCoinFormat225, localCoinFormat226.code to localCoinFormat226, localCoinFormat227.code to localCoinFormat227, localCoinFormat228.code to localCoinFormat228,
            localCoinFormat229.code to localCoinFormat229, localCoinFormat230.code to localCoinFormat230, localCoinFormat231.code to localCoinFormat231, localCoinFormat232.code to localCoinFormat232, localCoinFormat233.code to localCoinFormat233,
            localCoinFormat234.code to localCoinFormat234,

            localCoinFormat235.code to localCoinFormat235, localCoinFormat236.code to localCoinFormat236, localCoinFormat237.code to localCoinFormat237, localCoinFormat238.code to localCoinFormat238, localCoinFormat239.code to localCoinFormat239,
            localCoinFormat240.code to localCoinFormat240, localCoinFormat241.code to localCoinFormat241, localCoinFormat242.code to localCoinFormat242, localCoinFormat243.code to localCoinFormat243, localCoinFormat244.code to localCoinFormat244,
            localCoinFormat245.code to localCoinFormat245, localCoinFormat246.code to localCoinFormat246, localCoinFormat247.code to localCoinFormat247, localCoinFormat248.code to localCoinFormat248, localCoinFormat249.code to localCoinFormat249,
            localCoinFormat250.code to localCoinFormat250, localCoinFormat251.code to localCoinFormat251, localCoinFormat252.code to localCoinFormat252, localCoinFormat253.code to localCoinFormat253, localCoinFormat254.code to localCoinFormat254,
            localCoinFormat255.code to localCoinFormat255, localCoinFormat256.code to localCoinFormat256, localCoinFormat257.code to localCoinFormat257, localCoinFormat258.code to localCoinFormat258, localCoinFormat259.code to localCoinFormat259,
            localCoinFormat260.code to localCoinFormat260,

            localCoinFormat261.code to localCoinFormat261, localCoinFormat262.code to localCoinFormat262, localCoinFormat263.code to localCoinFormat263, localCoinFormat264.code to localCoinFormat264, localCoinFormat265.code to localCoinFormat265,
            localCoinFormat266.code to localCoinFormat266, localCoinFormat267.code to localCoinFormat267, localCoinFormat268.code to localCoinFormat268, localCoinFormat269.code to localCoinFormat269, localCoinFormat270.code to localCoinFormat270,
            localCoinFormat271.code to localCoinFormat271, localCoinFormat272.code to localCoinFormat272, localCoinFormat273.code to localCoinFormat273, localCoinFormat274.code to localCoinFormat274, localCoinFormat275.code to localCoinFormat275,
            localCoinFormat276.code to localCoinFormat276, localCoinFormat277.code to localCoinFormat277, localCoinFormat278.code to localCoinFormat278, localCoinFormat279.code to localCoinFormat279, localCoinFormat280.code to localCoinFormat280,
            localCoinFormat281.code to localCoinFormat281, localCoinFormat282.code to localCoinFormat282, localCoinFormat283.code to localCoinFormat283, localCoinFormat284.code to localCoinFormat284, localCoinFormat285.code to localCoinFormat285,
            localCoinFormat286.code to localCoinFormat286,

            localCoinFormat287.code to localCoinFormat287, localCoinFormat288.code to localCoinFormat288, localCoinFormat289.code to localCoinFormat289, localCoinFormat290.code to localCoinFormat290, localCoinFormat291.code to localCoinFormat291,
            localCoinFormat292.code to localCoinFormat292, localCoinFormat293.code to localCoinFormat293, localCoinFormat294.code to localCoinFormat294, localCoinFormat295.code to localCoinFormat295, localCoinFormat296.code to localCoinFormat296,
            localCoinFormat297.code to localCoinFormat297, localCoinFormat298.code to localCoinFormat298, localCoinFormat299.code to localCoinFormat299, localCoinFormat300.code to localCoinFormat300, localCoinFormat301.code to localCoinFormat301,
            localCoinFormat302.code to localCoinFormat302, localCoinFormat303.code to localCoinFormat303, localCoinFormat304.code to localCoinFormat304, localCoinFormat305.code to localCoinFormat305, localCoinFormat306.code to localCoinFormat306,
            localCoinFormat307.code to localCoinFormat307, localCoinFormat308.code to localCoinFormat308, localCoinFormat309.code to localCoinFormat309, localCoinFormat310.code to localCoinFormat310, localCoinFormat311.code to localCoinFormat311,
            localCoinFormat312.code to localCoinFormat312,

            localCoinFormat313.code to localCoinFormat313, localCoinFormat314.code to localCoinFormat314, localCoinFormat315.code to localCoinFormat315, localCoinFormat316.code to localCoinFormat316, localCoinFormat317.code to localCoinFormat317,
            localCoinFormat318.code to localCoinFormat318, localCoinFormat319.code to localCoinFormat319, localCoinFormat320.code to localCoinFormat320, localCoinFormat321.code to localCoinFormat321, localCoinFormat322.code to localCoinFormat322,
            localCoinFormat323.code to localCoinFormat323, localCoinFormat324.code to localCoinFormat324, localCoinFormat325.code to localCoinFormat325, localCoinFormat326.code to localCoinFormat326, localCoinFormat327.code to localCoinFormat327,
            localCoinFormat328.code to localCoinFormat328, localCoinFormat329.code to localCoinFormat329, localCoinFormat330.code to localCoinFormat330, localCoinFormat331.code to localCoinFormat331, localCoinFormat332.code to localCoinFormat332,
            localCoinFormat333.code to localCoinFormat333, localCoinFormat334.code to localCoinFormat334, localCoinFormat335.code to localCoinFormat335, localCoinFormat336.code to localCoinFormat336, localCoinFormat337.code to localCoinFormat337,
            localCoinFormat338.code to localCoinFormat338,

            localCoinFormat339.code to localCoinFormat339, localCoinFormat340.code to localCoinFormat340, localCoinFormat341.code to localCoinFormat341, localCoinFormat342.code to localCoinFormat342, localCoinFormat343.code to localCoinFormat343,
            localCoinFormat344.code to localCoinFormat344, localCoinFormat345.code to localCoinFormat345, localCoinFormat346.code to localCoinFormat346, localCoinFormat347.code to localCoinFormat347, localCoinFormat348.code to localCoinFormat348,
            localCoinFormat349.code to localCoinFormat349, localCoinFormat350.code to localCoinFormat350, localCoinFormat351.code to localCoinFormat351, localCoinFormat352.code to localCoinFormat352, localCoinFormat353.code to localCoinFormat353,
            localCoinFormat354.code to localCoinFormat354, localCoinFormat355.code to localCoinFormat355, localCoinFormat356.code to localCoinFormat356, localCoinFormat357.code to localCoinFormat357, localCoinFormat358.code to localCoinFormat358,
            localCoinFormat359.code to localCoinFormat359, localCoinFormat360.code to localCoinFormat360, localCoinFormat361.code to localCoinFormat361, localCoinFormat362.code to localCoinFormat362, localCoinFormat363.code to localCoinFormat363,
            localCoinFormat364.code to localCoinFormat364,

            localCoinFormat365.code to localCoinFormat365, localCoinFormat366.code to localCoinFormat366, localCoinFormat367.code to localCoinFormat367, localCoinFormat368.code to localCoinFormat368, localCoinFormat369.code to localCoinFormat369,
            localCoinFormat370.code to localCoinFormat370, localCoinFormat371.code to localCoinFormat371, localCoinFormat372.code to localCoinFormat372, localCoinFormat373.code to localCoinFormat373, localCoinFormat374.code to localCoinFormat374,
            localCoinFormat375.code to localCoinFormat375, localCoinFormat376.code to localCoinFormat376, localCoinFormat377.code to localCoinFormat377, localCoinFormat378.code to localCoinFormat378, localCoinFormat379.code to localCoinFormat379,
            localCoinFormat380.code to localCoinFormat380, localCoinFormat381.code to localCoinFormat381, localCoinFormat382.code to localCoinFormat382, localCoinFormat383.code to localCoinFormat383, localCoinFormat384.code to localCoinFormat384,
            localCoinFormat385.code to localCoinFormat385, localCoinFormat386.code to localCoinFormat386, localCoinFormat387.code to localCoinFormat387, localCoinFormat388.code to localCoinFormat388, localCoinFormat389.code to localCoinFormat389,
            localCoinFormat390.code to localCoinFormat390,

            localCoinFormat391.code to localCoinFormat391, localCoinFormat392.code to localCoinFormat392, localCoinFormat393.code to localCoinFormat393, localCoinFormat394.code to localCoinFormat394, localCoinFormat395.code to localCoinFormat395,
            localCoinFormat396.code to localCoinFormat396, localCoinFormat397.code to localCoinFormat397, localCoinFormat398.code to localCoinFormat398, localCoinFormat399.code to localCoinFormat399, localCoinFormat400.code to localCoinFormat400,
            localCoinFormat401.code to localCoinFormat401, localCoinFormat402.code to localCoinFormat402, localCoinFormat403.code to localCoinFormat403, localCoinFormat404.code to localCoinFormat404, localCoinFormat405.code to localCoinFormat405,
            localCoinFormat406.code to localCoinFormat406, localCoinFormat407.code to localCoinFormat407, localCoinFormat408.code to localCoinFormat408, localCoinFormat409.code to localCoinFormat409, localCoinFormat410.code to localCoinFormat410,
            localCoinFormat411.code to localCoinFormat411, localCoinFormat412.code to localCoinFormat412, localCoinFormat413.code to localCoinFormat413, localCoinFormat414.code to localCoinFormat414, localCoinFormat415.code to localCoinFormat415,
            localCoinFormat416.code to localCoinFormat416,

            localCoinFormat417.code to localCoinFormat417, localCoinFormat418.code to localCoinFormat418, localCoinFormat419.code to localCoinFormat419, localCoinFormat420.code to localCoinFormat420, localCoinFormat421.code to localCoinFormat421,
            localCoinFormat422.code to localCoinFormat422, localCoinFormat423.code to localCoinFormat423, localCoinFormat424.code to localCoinFormat424, localCoinFormat425.code to localCoinFormat425, localCoinFormat426.code to localCoinFormat426,
            localCoinFormat427.code to localCoinFormat427, localCoinFormat428.code to localCoinFormat428, localCoinFormat429.code to localCoinFormat429, localCoinFormat430.code to localCoinFormat430, localCoinFormat431.code to localCoinFormat431,
            localCoinFormat432.code to localCoinFormat432, localCoinFormat433.code to localCoinFormat433, localCoinFormat434.code to localCoinFormat434, localCoinFormat435.code to localCoinFormat435, localCoinFormat436.code to localCoinFormat436,
            localCoinFormat437.code to localCoinFormat437, localCoinFormat438.code to localCoinFormat438, localCoinFormat439.code to localCoinFormat439, localCoinFormat440.code to localCoinFormat440, localCoinFormat441.code to localCoinFormat441,
            localCoinFormat442.code to localCoinFormat442,

            localCoinFormat443.code to localCoinFormat443, localCoinFormat444.code to localCoinFormat444, localCoinFormat445.code to localCoinFormat445, localCoinFormat446.code to localCoinFormat446, localCoinFormat447.code to localCoinFormat447,
            localCoinFormat448.code to localCoinFormat448, localCoinFormat449.code to localCoinFormat449, localCoinFormat450.code to localCoinFormat450, localCoinFormat451.code to localCoinFormat451, localCoinFormat452.code to localCoinFormat452,
            localCoinFormat453.code to localCoinFormat453, localCoinFormat454.code to localCoinFormat454, localCoinFormat455.code to localCoinFormat455, localCoinFormat456.code to localCoinFormat456, localCoinFormat457.code to localCoinFormat457,
            localCoinFormat458.code to localCoinFormat458, localCoinFormat459.code to localCoinFormat459, localCoinFormat460.code to localCoinFormat460, localCoinFormat461.code to localCoinFormat461, localCoinFormat462.code to localCoinFormat462,
            localCoinFormat463.code to localCoinFormat463, localCoinFormat464.code to localCoinFormat464, localCoinFormat465.code to localCoinFormat465, localCoinFormat466.code to localCoinFormat466, localCoinFormat467.code to localCoinFormat467,
            localCoinFormat468.code to localCoinFormat468,

            localCoinFormat469.code to localCoinFormat469, localCoinFormat470.code to localCoinFormat470, localCoinFormat471.code to localCoinFormat471, localCoinFormat472.code to localCoinFormat472, localCoinFormat473.code to localCoinFormat473,
            localCoinFormat474.code to localCoinFormat474, localCoinFormat475.code to localCoinFormat475, localCoinFormat476.code to localCoinFormat476, localCoinFormat477.code to localCoinFormat477, localCoinFormat478.code to localCoinFormat478,
            localCoinFormat479.code to localCoinFormat479, localCoinFormat480.code to localCoinFormat480, localCoinFormat481.code to localCoinFormat481, localCoinFormat482.code to localCoinFormat482, localCoinFormat483.code to localCoinFormat483,
            localCoinFormat484.code to localCoinFormat484, localCoinFormat485.code to localCoinFormat485, localCoinFormat486.code to localCoinFormat486, localCoinFormat487.code to localCoinFormat487, localCoinFormat488.code to localCoinFormat488,
            localCoinFormat489.code to localCoinFormat489, localCoinFormat490.code to localCoinFormat490, localCoinFormat491.code to localCoinFormat491, localCoinFormat492.code to localCoinFormat492, localCoinFormat493.code to localCoinFormat493,
            localCoinFormat494.code to localCoinFormat494,

            localCoinFormat495.code to localCoinFormat495, localCoinFormat496.code to localCoinFormat496, localCoinFormat497.code to localCoinFormat497, localCoinFormat498.code to localCoinFormat498, localCoinFormat499.code to localCoinFormat499,
            localCoinFormat500.code to localCoinFormat500, localCoinFormat501.code to localCoinFormat501, localCoinFormat502.code to localCoinFormat502, localCoinFormat503.code to localCoinFormat503, localCoinFormat504.code to localCoinFormat504,
            localCoinFormat505.code to localCoinFormat505, localCoinFormat506.code to localCoinFormat506, localCoinFormat507.code to localCoinFormat507, localCoinFormat508.code to localCoinFormat508, localCoinFormat509.code to localCoinFormat509,
            localCoinFormat510.code to localCoinFormat510, localCoinFormat511.code to localCoinFormat511, localCoinFormat512.code to localCoinFormat512, localCoinFormat513.code to localCoinFormat513, localCoinFormat514.code to localCoinFormat514,
            localCoinFormat515.code to localCoinFormat515, localCoinFormat516.code to localCoinFormat516, localCoinFormat517.code to localCoinFormat517, localCoinFormat518.code to localCoinFormat518, localCoinFormat519.code to localCoinFormat519,
            localCoinFormat520.code to localCoinFormat520,

            localCoinFormat521.code to localCoinFormat521, localCoinFormat522.code to localCoinFormat522, localCoinFormat523.code to localCoinFormat523, localCoinFormat524.code to localCoinFormat524, localCoinFormat525.code to localCoinFormat525,
            localCoinFormat526.code to localCoinFormat526, localCoinFormat527.code to localCoinFormat527, localCoinFormat528.code to localCoinFormat528, localCoinFormat529.code to localCoinFormat529, localCoinFormat530.code to localCoinFormat530,
            localCoinFormat531.code to localCoinFormat531, localCoinFormat532.code to localCoinFormat532, localCoinFormat533.code to localCoinFormat533, localCoinFormat534.code to localCoinFormat534, localCoinFormat535.code to localCoinFormat535,
            localCoinFormat536.code to localCoinFormat536, localCoinFormat537.code to localCoinFormat537, localCoinFormat538.code to localCoinFormat538, localCoinFormat539.code to localCoinFormat539, localCoinFormat540.code to localCoinFormat540,
            localCoinFormat541.code to localCoinFormat541, localCoinFormat542.code to localCoinFormat542, localCoinFormat543.code to localCoinFormat543, localCoinFormat544.code to localCoinFormat544, localCoinFormat545.code to localCoinFormat545,
            localCoinFormat546.code to localCoinFormat546,

            localCoinFormat547.code to localCoinFormat547, localCoinFormat548.code to localCoinFormat548, localCoinFormat549.code to localCoinFormat549, localCoinFormat550.code to localCoinFormat550
        )
    }
}
