/*
 * Drives the plug-in end to end over HTTP. Each test posts forms to the settings screen served by
 * ConfluenceHost and reads the screen back, while a GatedFeedServer records what the plug-in
 * publishes over gRPC. One feed server and one host are started for the whole class, so saved
 * settings, FEED.documents and the Publish counters carry over from test to test. For that reason
 * each test calls configure first, and startBackfill waits for earlier Publish streams to end
 * before it clears the documents. A backfill counts as done in two steps: first the screen reports
 * it, then the feed counts a finished stream.
 */
package com.pridedor.connector.confluence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.pridedor.pbingest.CoredocOuterClass;
import com.pridedor.pbingest.Feed;

import io.grpc.Status;
import io.grpc.stub.StreamObserver;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.confluence.ConfluenceHost;
import stubs.feeder.FeedServer;

/**
 * Each job an administrator starts, through the plug-in as the Confluence stand-in's host wires
 * it, against the feed server stand-in.
 */
class JobsTest {
    /**
     * Its sid claim carries the connector and instance names that the feeder form compares with
     * the submitted instance, here main.
     */
    private static final String TOKEN = JWT.create().withClaim("sid", "pridedor:confluencedc:main:confluencedc")
            .sign(Algorithm.HMAC256("any key"));
    /**
     * One client serves every request, and it follows no redirects by default, which lets
     * configure see the 302 itself.
     */
    private static final HttpClient HTTP = HttpClient.newHttpClient();

    /**
     * Holds each upload back while its gate is closed, counts the Publish streams, and fails each
     * Publish call as it opens or ends it after its first document when asked.
     */
    static class GatedFeedServer extends FeedServer {
        /**
         * A latch of count zero lets uploads pass at once, and stopEndsARunningBackfill swaps in a
         * count of one to hold them. The field is volatile so that gRPC threads see the swap.
         */
        volatile CountDownLatch gate = new CountDownLatch(0);
        /**
         * When this is set, each new Publish call is failed at once with INTERNAL and its requests
         * are dropped.
         */
        volatile boolean refuseCalls;
        /**
         * When this is set, the server completes each Publish call right after forwarding its
         * first request.
         */
        volatile boolean endCalls;
        /**
         * Released once per upload before the upload waits at the gate, so a test can learn that
         * an upload has reached the server.
         */
        final Semaphore uploadsStarted = new Semaphore(0);
        /**
         * Publish calls still open; startBackfill waits for this to fall to zero.
         */
        final AtomicInteger publishesOpen = new AtomicInteger();
        /**
         * Publish calls that ended normally, whether the client ended them or endCalls did;
         * awaitFeedReceived compares this with a value taken before a run.
         */
        final AtomicInteger publishesCompleted = new AtomicInteger();

        /**
         * Wraps the base request observer so that a per-call open flag decides whether requests
         * reach it, and each call is counted down once. refuseCalls is read only when the call
         * opens, so changing it affects only later calls.
         */
        @Override
        public StreamObserver<Feed.PublishRequest> publish(StreamObserver<Feed.PublishResponse> responses) {
            // The base observer is made even for a refused call, but its requests never reach it
            // because open starts false.
            StreamObserver<Feed.PublishRequest> requests = super.publish(responses);
            AtomicBoolean open = new AtomicBoolean(!refuseCalls);
            if (open.get()) {
                publishesOpen.incrementAndGet();
            } else {
                // The error goes to the client at once, and the counters stay untouched because
                // this call was never counted as open.
                responses.onError(Status.INTERNAL.withDescription("Refused").asRuntimeException());
            }
            return new StreamObserver<>() {
                @Override
                public void onNext(Feed.PublishRequest request) {
                    // Requests on a refused or already ended call are dropped here.
                    if (open.get()) {
                        requests.onNext(request);
                    }
                    // The first request is still forwarded before the end. getAndSet lets only one
                    // request close the call, and the check above drops any request after that.
                    if (endCalls && open.getAndSet(false)) {
                        responses.onCompleted();
                        publishesCompleted.incrementAndGet();
                        publishesOpen.decrementAndGet();
                    }
                }

                @Override
                public void onError(Throwable t) {
                    // Only the first of onError, onCompleted or an endCalls ending counts the call
                    // down, so publishesOpen is lowered at most once per call.
                    if (open.getAndSet(false)) {
                        requests.onError(t);
                        publishesOpen.decrementAndGet();
                    }
                }

                @Override
                public void onCompleted() {
                    // A client end that comes after endCalls has already closed the call is
                    // ignored, so publishesCompleted counts each call once.
                    if (open.getAndSet(false)) {
                        requests.onCompleted();
                        publishesCompleted.incrementAndGet();
                        publishesOpen.decrementAndGet();
                    }
                }
            };
        }

        /**
         * Blocks the gRPC thread that opens the upload until the gate opens, before the base
         * observer is made. With the default zero latch it returns at once.
         */
        @Override
        public StreamObserver<Feed.UploadTemporaryAssetRequest> uploadTemporaryAsset(
                StreamObserver<Feed.UploadTemporaryAssetResponse> response) {
            // Released before the wait so that a test sees the upload has begun even while it is
            // held.
            uploadsStarted.release();
            try {
                gate.await();
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the upload then goes ahead.
                Thread.currentThread().interrupt();
            }
            return super.uploadTemporaryAsset(response);
        }
    }

    /**
     * A single instance for the class, so its counters and stored documents persist between tests.
     */
    static final GatedFeedServer FEED = new GatedFeedServer();
    static io.grpc.Server feedServer;
    static Server confluence;
    static String settingsUrl;

    @BeforeAll
    static void start() throws Exception {
        // Port 0 lets the server pick a free port, and configure reads the chosen one back through
        // feedServer.getPort.
        feedServer = FeedServer.start(0, FEED);
        // Loads the same content.json that BulkPermissionManagerTest reads, so both tests see the
        // same spaces, pages and users.
        confluence = ConfluenceHost.start(0, Path.of("src/test/resources/content.json"), true);
        // The first connector holds the port that was picked. The event URL in
        // eventsReachTheFeedAsUpsertOrDelete is derived from this URL by replacing its path.
        settingsUrl = "http://localhost:" + ((ServerConnector) confluence.getConnectors()[0]).getLocalPort()
                + "/admin/pridedor/settings.action";
    }

    @AfterAll
    static void stop() throws Exception {
        confluence.stop();
        feedServer.shutdownNow();
    }

    /**
     * The user is named through os_username in the query, the same way the form posts name theirs.
     */
    static String screen(String user) throws Exception {
        return HTTP.send(HttpRequest.newBuilder(URI.create(settingsUrl + "?os_username=" + user)).build(),
                HttpResponse.BodyHandlers.ofString()).body();
    }

    /**
     * Pairs are read as name, value, name, value, so an odd count makes pairs[i + 1] throw. Only
     * values are URL-encoded, so names must be plain. Repeated names such as selectedSpaces go out
     * as separate fields.
     */
    static HttpResponse<String> post(String url, String... pairs) throws Exception {
        List<String> form = new ArrayList<>();
        for (int i = 0; i < pairs.length; i += 2) {
            form.add(pairs[i] + "=" + URLEncoder.encode(pairs[i + 1], StandardCharsets.UTF_8));
        }
        return HTTP.send(HttpRequest.newBuilder(URI.create(url))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(String.join("&", form))).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    /**
     * Points the feeder tab at this feed server with TOKEN and instance main. A 302 means the
     * settings were accepted; invalid input comes back as 200 with errors instead.
     */
    static void configure() throws Exception {
        assertEquals(302, post(settingsUrl, "os_username", "admin", "activeTab", "feeder", "host", "localhost",
                "port", String.valueOf(feedServer.getPort()), "token", TOKEN, "instance", "main").statusCode());
    }

    /**
     * Polls every 50 ms for up to 20 seconds. The condition is tested first, so one that already
     * holds passes without sleeping.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                fail("Timed out waiting");
            }
            Thread.sleep(50);
        }
    }

    static void backfill() throws Exception {
        awaitFeedReceived(startBackfill());
    }

    /**
     * Starts a backfill once the feed has received the end of every earlier Publish stream, and
     * answers how many had ended.
     */
    static int startBackfill() throws Exception {
        // Waiting for open streams first keeps documents from an earlier run from landing after
        // the clear below.
        await(() -> FEED.publishesOpen.get() == 0);
        // The count is taken before the start, so this run's stream ending raises the count above
        // it.
        int before = FEED.publishesCompleted.get();
        FEED.documents.clear();
        post(settingsUrl, "os_username", "admin", "backfillerAction", "start");
        return before;
    }

    /** "Completed: true" comes before gRPC has delivered the run: waits for the end of its stream. */
    static void awaitFeedReceived(int before) throws InterruptedException {
        // The screen is checked before the counter, because the screen can report completion while
        // the stream is still in flight. With before at 3, this returns once a fourth Publish call
        // has completed.
        awaitCompleted();
        await(() -> FEED.publishesCompleted.get() > before);
    }

    static void awaitCompleted() throws InterruptedException {
        awaitScreen(screen -> screen.contains("Completed: true"));
    }

    /**
     * BooleanSupplier cannot throw checked exceptions, so a failed HTTP call is wrapped, and it
     * ends the wait at once instead of being retried.
     */
    static void awaitScreen(Predicate<String> condition) throws InterruptedException {
        await(() -> {
            try {
                return condition.test(screen("admin"));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /**
     * URL-safe Base64 of the UTF-8 name, with padding kept; id("bob") gives "Ym9i".
     */
    static String id(String name) {
        return Base64.getUrlEncoder().encodeToString(name.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    void settingsScreenShowsSettingsSpacesAndStatus() throws Exception {
        configure();
        // The screen shows the values that configure saved, the spaces on offer and the run
        // status.
        String screen = screen("admin");
        assertTrue(screen.contains("name=\"host\" value=\"localhost\""), screen);
        assertTrue(screen.contains("name=\"token\" value=\"" + TOKEN + "\""));
        assertTrue(screen.contains("name=\"instance\" value=\"main\""));
        assertTrue(screen.contains("value=\"ENG\"") && screen.contains("ENG: Engineering"));
        assertTrue(screen.contains("value=\"OPEN\"") && screen.contains("PUB: Public"));
        assertTrue(screen.contains("Completed:"));
    }

    @Test
    void nonAdministratorsAreRefused() throws Exception {
        configure();
        String refusal = "You don't have permission to perform that operation!";
        // A user other than admin is refused the screen, and a post that names no user is refused
        // too.
        assertTrue(screen("bob").contains(refusal));
        HttpResponse<String> anonymous = post(settingsUrl, "activeTab", "feeder", "host", "elsewhere", "port", "1",
                "token", TOKEN, "instance", "main");
        assertTrue(anonymous.body().contains(refusal));
        // The refused post changed nothing, since the host is still the one configure saved.
        assertTrue(screen("admin").contains("name=\"host\" value=\"localhost\""));
    }

    @Test
    void feederSettingsAreValidatedThenSaved() throws Exception {
        configure();
        // Three faults go in at once, and all three errors appear together: an empty host, a token
        // whose sid names another connector, and an instance other than main.
        HttpResponse<String> invalid = post(settingsUrl, "os_username", "admin", "activeTab", "feeder", "host", "",
                "port", "9", "token", JWT.create().withClaim("sid", "pridedor:jiradc:main:jiradc")
                        .sign(Algorithm.HMAC256("k")), "instance", "other");
        assertEquals(200, invalid.statusCode());
        assertTrue(invalid.body().contains("Host must not be empty"));
        assertTrue(invalid.body().contains("Connector name in Source ID does not match"));
        assertTrue(invalid.body().contains("Instance name does not match source id in JWT"));
        // The rejected form leaves the stored port as configure saved it.
        assertTrue(screen("admin").contains("name=\"port\" value=\"" + feedServer.getPort() + "\""));

        assertEquals(302, post(settingsUrl, "os_username", "admin", "activeTab", "feeder", "host", "127.0.0.1",
                "port", "9", "token", TOKEN, "instance", "main").statusCode());
        String screen = screen("admin");
        assertTrue(screen.contains("name=\"host\" value=\"127.0.0.1\"") && screen.contains("name=\"port\" value=\"9\""));
    }

    @Test
    void spaceSelectionIsKeptAndReadByTheNextBackfill() throws Exception {
        configure();
        // Choosing only PUB turns indexAllSpaces off, as the unchecked box below shows.
        post(settingsUrl, "os_username", "admin", "activeTab", "spaceSettings", "selectedSpaces", "PUB");
        String screen = screen("admin");
        assertTrue(screen.contains("name=\"indexAllSpaces\">"));
        assertTrue(screen.contains("value=\"PUB\" checked") && screen.contains("value=\"ENG\">"));
        backfill();
        // Only PUB's content is sent. The event test shows that ENG is space/main/1, and neither
        // it nor page 101 arrives.
        assertTrue(FEED.documents.containsKey("space/main/2") && FEED.documents.containsKey("page/main/103"));
        assertFalse(FEED.documents.containsKey("space/main/1") || FEED.documents.containsKey("page/main/101"));

        // A space without content and one that no longer exists are passed over, each space once.
        post(settingsUrl, "os_username", "admin", "activeTab", "spaceSettings", "selectedSpaces", "EMPTY",
                "selectedSpaces", "ENG", "selectedSpaces", "GONE");
        // Marks where this run's feed lines begin, so the count below covers only the second
        // backfill.
        int from = FEED.lines.size();
        backfill();
        assertTrue(FEED.documents.containsKey("comment/main/302") && FEED.documents.containsKey("file/main/401"));
        // Page 101 is upserted exactly once, so ENG is read only once even with EMPTY and GONE
        // listed beside it.
        assertEquals(1, FEED.lines.stream().skip(from).filter(line -> line.startsWith("UPSERT page/main/101 ")).count());
        assertFalse(screen("admin").contains("class=\"error\""));

        // With indexAllSpaces on, the selection sent alongside is not kept, and no space shows as
        // checked.
        post(settingsUrl, "os_username", "admin", "activeTab", "spaceSettings", "indexAllSpaces", "on",
                "selectedSpaces", "ENG");
        screen = screen("admin");
        assertTrue(screen.contains("name=\"indexAllSpaces\" checked"));
        assertTrue(screen.contains("value=\"PUB\">") && screen.contains("value=\"ENG\">"));
    }

    @Test
    void backfillSendsEverythingWithItsReaders() throws Exception {
        configure();
        post(settingsUrl, "os_username", "admin", "activeTab", "spaceSettings", "indexAllSpaces", "on");
        backfill();
        // Blog post 201 is keyed as a page. Users and groups are keyed by the Base64 of their
        // names.
        List<String> expected = new ArrayList<>(List.of("space/main/1", "space/main/2", "space/main/3", "space/main/4",
                "page/main/101", "page/main/102", "page/main/103", "page/main/104", "page/main/105",
                "page/main/201", "comment/main/301", "comment/main/302", "file/main/401"));
        for (String name : List.of("admin", "bob", "carol")) {
            expected.add("user/main/" + id(name));
        }
        for (String name : List.of("confluence-administrators", "confluence-users", "engineers")) {
            expected.add("acl_group/main/" + id(name));
        }
        assertEquals(expected.stream().sorted().collect(Collectors.toList()),
                FEED.documents.keySet().stream().sorted().collect(Collectors.toList()));

        // Page 104 is read by bob and the administrators' group only, while page 103 is open to
        // every user through user:*.
        assertEquals(List.of("user:" + id("bob"), "acl_group:" + id("confluence-administrators")),
                readers("page/main/104"));
        assertEquals(List.of("user:*"), readers("page/main/103"));
        CoredocOuterClass.Coredoc file = FEED.documents.get("file/main/401").getCore();
        // The attachment's bytes arrive as an asset stored under the document's download key.
        assertTrue(FEED.assets.get(file.getDownloadKey()).toStringUtf8().equals("Notes."));
        assertEquals("101", FEED.documents.get("comment/main/302").getCore().getParentId().getIdentifier());
        assertFalse(screen("admin").contains("class=\"error\""));
    }

    static List<String> readers(String key) {
        return FEED.documents.get(key).getCore().getAclReadersList().stream()
                .map(reader -> reader.getResourceType().getResource() + ":" + reader.getIdentifier())
                .collect(Collectors.toList());
    }

    @Test
    void stopEndsARunningBackfill() throws Exception {
        configure();
        post(settingsUrl, "os_username", "admin", "activeTab", "spaceSettings", "indexAllSpaces", "on");
        // Permits left from earlier tests are dropped, so the tryAcquire below waits for this
        // run's own upload.
        FEED.uploadsStarted.drainPermits();
        FEED.gate = new CountDownLatch(1);
        try {
            int before = startBackfill();
            // Makes sure the run is inside a held upload before stop is posted.
            assertTrue(FEED.uploadsStarted.tryAcquire(20, TimeUnit.SECONDS));
            post(settingsUrl, "os_username", "admin", "backfillerAction", "stop");
            // Stop ends the run while the upload is still held, and its Publish stream still
            // closes normally.
            awaitFeedReceived(before);
        } finally {
            // Opens the gate even on failure, which releases the blocked gRPC thread and lets
            // later uploads pass.
            FEED.gate.countDown();
        }
        // Pages sent before the held upload arrive, but the attachment whose upload was stopped
        // does not.
        assertTrue(FEED.documents.containsKey("page/main/101"));
        assertFalse(FEED.documents.containsKey("file/main/401"));
    }

    @Test
    void backfillRunsToItsEndWhenTheFeedFailsOrEndsItsCalls() throws Exception {
        configure();
        post(settingsUrl, "os_username", "admin", "activeTab", "spaceSettings", "indexAllSpaces", "on");
        try {
            // Every Publish call is refused, yet the run still reaches its end and shows an error
            // on the screen.
            FEED.refuseCalls = true;
            startBackfill();
            // Waits until the Finished line is no longer empty.
            awaitScreen(screen -> !screen.contains("Finished: </p>"));
            assertTrue(screen("admin").contains("class=\"error\""));
            FEED.refuseCalls = false;
            // Next, the feed ends each call after its first request, and the run must still
            // finish.
            FEED.endCalls = true;
            startBackfill();
            awaitScreen(screen -> !screen.contains("Finished: </p>"));
        } finally {
            // Both flags are reset so that later tests publish normally.
            FEED.refuseCalls = false;
            FEED.endCalls = false;
        }
    }

    @Test
    void eventsReachTheFeedAsUpsertOrDelete() throws Exception {
        configure();
        String eventUrl = settingsUrl.replace("/admin/pridedor/settings.action", "/stub/event");
        // Each row holds the event type, the id, key or name it refers to, and the feed line it
        // should produce. Spaces are named by key and users and groups by name, but the feed keys
        // them by numeric id or Base64 name.
        String[][] events = {
                {"PageCreateEvent", "101", "UPSERT page/main/101"}, {"PageUpdateEvent", "101", "UPSERT page/main/101"},
                {"PageTrashedEvent", "102", "DELETE page/main/102"}, {"PageRestoreEvent", "102", "UPSERT page/main/102"},
                {"BlogPostCreateEvent", "201", "UPSERT page/main/201"}, {"BlogPostUpdateEvent", "201", "UPSERT page/main/201"},
                {"BlogPostTrashedEvent", "201", "DELETE page/main/201"},
                {"BlogPostRestoreEvent", "201", "UPSERT page/main/201"},
                {"CommentCreateEvent", "301", "UPSERT comment/main/301"},
                {"CommentUpdateEvent", "301", "UPSERT comment/main/301"},
                {"CommentRemoveEvent", "302", "DELETE comment/main/302"},
                {"AttachmentCreateEvent", "401", "UPSERT file/main/401"},
                {"AttachmentUpdateEvent", "401", "UPSERT file/main/401"},
                {"AttachmentTrashedEvent", "401", "DELETE file/main/401"},
                {"GeneralAttachmentRestoreEvent", "401", "UPSERT file/main/401"},
                {"SpaceCreateEvent", "ENG", "UPSERT space/main/1"}, {"SpaceUpdateEvent", "ENG", "UPSERT space/main/1"},
                {"SpaceRemoveEvent", "PUB", "DELETE space/main/2"},
                {"UserCreateEvent", "bob", "UPSERT user/main/" + id("bob")},
                {"UserRemoveEvent", "carol", "DELETE user/main/" + id("carol")},
                {"GroupCreateEvent", "engineers", "UPSERT acl_group/main/" + id("engineers")},
                {"GroupRemoveEvent", "engineers", "DELETE acl_group/main/" + id("engineers")}};
        int before = FEED.lines.size();
        List<String> expected = new ArrayList<>();
        for (String[] event : events) {
            assertEquals(200, post(eventUrl, "type", event[0], "id", event[1]).statusCode(), event[0]);
            expected.add(event[2]);
        }
        // A page event naming a comment id, an unknown type and a bare PageEvent are each refused
        // with 400. The exact match below shows they publish nothing.
        assertEquals(400, post(eventUrl, "type", "PageCreateEvent", "id", "301").statusCode());
        assertEquals(400, post(eventUrl, "type", "NoSuchEvent", "id", "101").statusCode());
        assertEquals(400, post(eventUrl, "type", "PageEvent", "id", "101").statusCode());
        // Events may reach the feed in any order, so both lists are compared sorted.
        expected.sort(null);
        await(() -> published(before).size() >= expected.size());
        assertEquals(expected, published(before));
    }

    /**
     * Keeps the first two words of each UPSERT or DELETE line from index from onward and sorts
     * them. For example, "UPSERT page/main/101 ..." becomes "UPSERT page/main/101".
     */
    static List<String> published(int from) {
        return FEED.lines.stream().skip(from)
                .filter(line -> line.startsWith("UPSERT") || line.startsWith("DELETE"))
                .map(line -> line.split(" ")[0] + " " + line.split(" ")[1]).sorted().collect(Collectors.toList());
    }
}
