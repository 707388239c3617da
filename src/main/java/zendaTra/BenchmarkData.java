package zendaTra;

/**
 * The result type that cyveRio.MakeBenchmark names; it holds nothing.
 */
public class BenchmarkData {
}
